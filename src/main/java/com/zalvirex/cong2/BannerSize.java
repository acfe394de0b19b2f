/*
 * Holds a banner's width and height in dp, set at construction.
 */
package com.zalvirex.cong2;

class BannerSize
{
    BannerSize(int width, int height) {
        mWidthDp = width;
        mHeightDp = height;
    }
    int mWidthDp;
    int mHeightDp;
}
