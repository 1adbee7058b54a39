/*
 * Checks that getExtensionByFilePath returns the text after the last dot, and an empty string for
 * dotfiles and for names without a dot.
 */
package com.belnotix.study.web;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileUtilsTest {

    @Test
    public void extensionFollowsTheLastDotButNotALeadingOne() {
        assertEquals("txt", FileUtils.getExtensionByFilePath("a.b.txt"));
        assertEquals("", FileUtils.getExtensionByFilePath(".bashrc"));
        assertEquals("", FileUtils.getExtensionByFilePath("README"));
    }
}
