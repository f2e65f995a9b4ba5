/*
 * Single-method callback interface that receives a RecognitionStatus through onResult.
 */
package com.microblink.ui.flow;

import com.microblink.recognition.RecognitionStatus;

public interface ResultListener {
    void onResult(RecognitionStatus recognitionResult);
}
