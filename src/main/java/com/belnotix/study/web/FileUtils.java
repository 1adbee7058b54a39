/*
 * Returns the text after the last dot of a path, empty when there is none, and prints it to
 * standard output.
 */
package com.belnotix.study.web;

public class FileUtils {
	//获取文件扩展名
	public static String getExtensionByFilePath(String strFileName) {  
        int dotPos = strFileName.lastIndexOf('.');
        String ext = "";
          
        // A leading dot (".gitignore") or a dot in a directory name ("a.b/c") yields no extension.
        if (0 < dotPos && strFileName.indexOf('/', dotPos) < 0) {
        	ext = strFileName.substring(dotPos+1);
        } 
          
       System.out.println("File extension is : " + ext);
       return ext;
         
   }  

}
