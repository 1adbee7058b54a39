package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** Stand-in for the image picker's item: the picked picture's path. */
public class ImageItem implements Serializable {
    /**
     * Only the path is kept; the picker's ImageItem also has the name, size, width and height.
     */
    public String path;
}
