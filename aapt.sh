#!/usr/bin/env bash
# Run by Maven: puts the AARs' classes on the class paths and compiles the resources with aapt.
set -eu
t=target
rm -rf $t/aar && mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=()
while IFS=: read -r group artifact type version scope file; do
  a=$t/aar/$group.$artifact
  unzip -qo "${file%% *}" -d "$a"
  out=$t/classes; [ "$scope" = test ] && out=$t/test-classes
  for jar in "$a"/classes.jar "$a"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $out; done
  if [ -d "$a/res" ] && [ "$group" != com.android.support ]; then
    grep -rl '<id name=' "$a/res" | xargs -r sed -i 's/<id name="\([^"]*\)"[^>]*>/<item type="id" name="\1"\/>/g; s#</id>##g'
    res+=(-S "$a/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$a/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done < <(grep -o '[^ ]*:aar:.*' $t/aars.txt)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/generated-sources/r -F $t/resources.ap_
