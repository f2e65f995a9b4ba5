package com.microblink.ui.flow;

import com.microblink.recognition.RecognitionResult;

/**
 * Receives the recognition result through onResult.
 */
public interface ResultListener {
    void onResult(RecognitionResult recognitionResult);
}
