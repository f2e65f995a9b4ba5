/*
 * Maps the scan screens' string names to the app's R string ids, all with the ocr_ prefix. Several
 * fields are named differently from the resource they point to, such as photopayOK for ocr_ok and
 * mb_processing for ocr_processing.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import my.com.maxis.registration.R;

/**
 * String resources' identifiers.
 */
public final class ScanStrings {
    public static final int default_watermark = R.string.ocr_default_watermark;
    public static final int error = R.string.ocr_error;
    public static final int errorDesc = R.string.ocr_error_desc;
    public static final int photopayOK = R.string.ocr_ok;
    public static final int home = R.string.ocr_home;
    public static final int light = R.string.ocr_light;
    public static final int mb_processing = R.string.ocr_processing;
    public static final int camera_align = R.string.ocr_camera_align;
    public static final int camera_too_high = R.string.ocr_camera_too_high;
    public static final int doc_partial_detected = R.string.ocr_doc_partial_detected;
    public static final int camera_align_qr = R.string.ocr_camera_align_qr;
    public static final int camera_too_close_qr = R.string.ocr_camera_too_close_qr;
}
