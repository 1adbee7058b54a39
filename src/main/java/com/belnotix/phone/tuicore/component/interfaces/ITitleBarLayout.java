/*
 * Declares the title position enum, whose only value is MIDDLE.
 */
package com.belnotix.phone.tuicore.component.interfaces;

public interface ITitleBarLayout {

    enum Position {
        MIDDLE
    }
}
