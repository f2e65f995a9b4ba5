/*
 * Holds a RecognizerBundle and an optional FrameCallback, set together by setRecognizerBundle, and
 * builds recognizer lists and bundles for each scan side from them. The first side uses every
 * recognizer; later sides keep only those whose unwrapped form is a DetectionRecognizer with
 * enabled detection settings. When a frame callback is present, one existing
 * FrameGrabberRecognizer is replaced by a new one built on it. The holder also reads recognizer
 * results to report overall status and failed detection, and forwards saving and clearing of
 * state. collectRecognizers, createRecognizerBundle, getRecognizerCount and hasFailedDetection use
 * the bundle without a null check, so setRecognizerBundle must be called first.
 */
package com.microblink.scanning;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.detection.DetectionRecognizer;
import com.microblink.entities.recognizers.detection.DetectionResult;
import com.microblink.entities.recognizers.detection.DetectionStatus;
import com.microblink.entities.recognizers.framegrabber.FrameGrabberRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.image.FrameCallback;
import com.microblink.recognition.RecognitionStatus;
import com.microblink.ui.flow.ScanSide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RecognizerBundleHolder {

    private RecognizerBundle recognizerBundle;
    private FrameCallback frameImage;

    private static Recognizer<?> unwrapRecognizer(Recognizer<?> r) {
        // Looks through a SuccessFrameGrabberRecognizer to the recognizer it wraps; any other
        // recognizer is returned unchanged.
        if (r instanceof SuccessFrameGrabberRecognizer) {
            return ((SuccessFrameGrabberRecognizer) r).getWrappedRecognizer();
        }
        return r;
    }

    private static List<Recognizer> filterDetectionRecognizers(Recognizer[] recognizers) {
        List<Recognizer> detectionRecognizers = new ArrayList<>();
        for (Recognizer r : recognizers) {
            Recognizer<?> recognizer = unwrapRecognizer(r);
            if (recognizer instanceof DetectionRecognizer) {
                if (((DetectionRecognizer) recognizer).getDetectionSettings().isEnabled()) {
                    // The original, possibly wrapped, recognizer is added; unwrapping only decides
                    // the test.
                    detectionRecognizers.add(r);
                }
            }
        }
        return detectionRecognizers;
    }

    public RecognizerBundle createRecognizerBundle(ScanSide side) {
        List<Recognizer> recognizerList = collectRecognizers(side);

        RecognizerBundle serializedBundle = new RecognizerBundle(recognizerList);
        // The count set here is the held bundle's count, not the size of recognizerList, which may
        // differ after filtering or after the frame grabber is added.
        serializedBundle.setRecognizerCount(getRecognizerCount());
        return serializedBundle;
    }

    public void clearSavedState() {
        if (recognizerBundle != null) {
            recognizerBundle.clearSavedState();
        }
    }

    public void setRecognizerBundle(RecognizerBundle bundle, FrameCallback frameImage) {
        this.recognizerBundle = bundle;
        this.frameImage = frameImage;
    }

    public RecognitionStatus getRecognitionState() {
        if (recognizerBundle == null) {
            // With no bundle the status is SUCCESSFUL. With a bundle, one Valid result is enough
            // for SUCCESSFUL; otherwise the status is PARTIAL, which includes an empty recognizer
            // array.
            return RecognitionStatus.SUCCESSFUL;
        }
        for (Recognizer<Recognizer.Result> r : recognizerBundle.getRecognizers()) {
            if (r.getResult().getResultState() == Recognizer.Result.State.Valid) {
                return RecognitionStatus.SUCCESSFUL;
            }
        }
        return RecognitionStatus.PARTIAL;
    }

    public List<Recognizer> collectRecognizers(ScanSide side) {
        List<Recognizer> recognizerList = new ArrayList<>();

        if (side == ScanSide.FIRST_SIDE) {
            Collections.addAll(recognizerList, recognizerBundle.getRecognizers());
        } else {
            // A side other than FIRST_SIDE with no enabled detection recognizers gives an empty
            // list, or only the new frame grabber.
            recognizerList = filterDetectionRecognizers(recognizerBundle.getRecognizers());
        }

        if (frameImage != null) {
            // replace an existing frame grabber with one bound to the current callback
            Iterator<Recognizer> iterator = recognizerList.iterator();
            while (iterator.hasNext()) {
                Recognizer rec = iterator.next();
                if (rec instanceof FrameGrabberRecognizer) {
                    iterator.remove();
                    break;
                }
            }
            FrameGrabberRecognizer fg = new FrameGrabberRecognizer(frameImage);
            recognizerList.add(fg);
        }

        return recognizerList;
    }

    public int getRecognizerCount() {
        return this.recognizerBundle.getRecognizerCount();
    }

    public boolean hasFailedDetection() {
        DetectionResult error = null;

        // Results are read from unwrapped recognizers. The first Valid result decides alone: true
        // only if it is a DetectionResult with status Failed. Without a Valid result, the first
        // non-Empty DetectionResult seen is tested the same way. So [Empty, non-Empty
        // DetectionResult with Failed] gives true, and a Valid non-detection result first gives
        // false whatever follows.
        for (Recognizer<Recognizer.Result> rr : recognizerBundle.getRecognizers()) {
            Recognizer<?> r = unwrapRecognizer(rr);
            Recognizer.Result res = r.getResult();
            Recognizer.Result.State state = res.getResultState();
            if (state == Recognizer.Result.State.Valid) {
                return res instanceof DetectionResult && ((DetectionResult) res).getDetectionStatus() == DetectionStatus.Failed;
            }
            if (state != Recognizer.Result.State.Empty && res instanceof DetectionResult) {
                if (error == null) {
                    error = (DetectionResult) res;
                }
            }
        }
        return error != null && error.getDetectionStatus() == DetectionStatus.Failed;
    }

    /**
     * saveState saves the bundle state and clearSavedState clears it. Neither does anything without
     * a bundle.
     */
    public void saveState() {
        if (this.recognizerBundle != null)
            this.recognizerBundle.saveState();
    }
}
