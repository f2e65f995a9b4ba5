/*
 * Stand-in for the scanning SDK's collected high-resolution frames: saveState keeps a copy, clearSavedState drops it (the SDK is not served).
 */
package com.microblink.entities.recognizers;

import com.microblink.image.highres.HighResFrame;

import java.util.ArrayList;
import java.util.List;

public class HighResFrames {
    private final List<HighResFrame> frames = new ArrayList<>();
    private List<HighResFrame> saved;

    public void addFrame(HighResFrame frame) {
        frames.add(frame);
    }

    public List<HighResFrame> getFrames() {
        return frames;
    }

    public void clear() {
        frames.clear();
    }

    public void saveState() {
        saved = new ArrayList<>(frames);
    }

    public void clearSavedState() {
        saved = null;
    }
}
