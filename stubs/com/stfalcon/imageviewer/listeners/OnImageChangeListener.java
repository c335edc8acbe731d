package com.stfalcon.imageviewer.listeners;

/** Stand-in for StfalconImageViewer's OnImageChangeListener: onImageChange(position) on each page change. */
public interface OnImageChangeListener {
    void onImageChange(int position);
}
