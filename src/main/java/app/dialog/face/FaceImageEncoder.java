/*
 * Builds a face-recognition request from a newly captured image path and the registration model.
 * It first runs BitmapUtil.scaleAndCompressImage$default on the starter-pack image, the stored
 * face image and the new path. It then decodes the new path and the face image, re-encodes each as
 * JPEG at quality 100, and Base64-encodes the bytes. The request is filled from these and from the
 * starter pack's id and id type. encodeStarterPackImage applies the same JPEG and Base64 encoding
 * to the starter-pack image alone, and neither method keeps state between calls.
 */
package app.dialog.face;

import Microserviceapiuat.model.FaceRecognitionRequestModel;
import Microserviceapiuat.model.StarterPackRegistrationRequestModel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.util.BitmapUtil;

import com.selmezo.registration.model.BaseRegistrationModel;

import java.io.ByteArrayOutputStream;

public final class FaceImageEncoder {

    public static final FaceRecognitionRequestModel buildFaceRecognitionRequest(String path, BaseRegistrationModel baseRegistrationModel) {
        try {
            StarterPackRegistrationRequestModel starterPackRegistrationRequestModel;
            String faceImage = null;
            String starterPackImage = (baseRegistrationModel == null || (starterPackRegistrationRequestModel = baseRegistrationModel.getStarterPackRegistrationRequestModel()) == null) ? null : starterPackRegistrationRequestModel.getImage();
            if (baseRegistrationModel != null) {
                faceImage = baseRegistrationModel.getFaceImage();
            }
            // Each of the three scale calls uses the same arguments and ignores the return value;
            // the later decodes read the files from their paths.
            if (starterPackImage != null) {
                BitmapUtil.scaleAndCompressImage$default(starterPackImage, 0.0f, 0.0f, 0, 14, null);
            }
            if (faceImage != null) {
                BitmapUtil.scaleAndCompressImage$default(faceImage, 0.0f, 0.0f, 0, 14, null);
            }
            BitmapUtil.scaleAndCompressImage$default(path, 0.0f, 0.0f, 0, 14, null);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // decodeFile returns null for a file it cannot decode, so compress then throws, and
            // the catch turns that into a null request.
            BitmapFactory.decodeFile(path).compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
            String bestImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
            // Resetting the shared buffer keeps the face image's bytes from being appended after
            // those of path.
            byteArrayOutputStream.reset();
            BitmapFactory.decodeFile(faceImage).compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            String idImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
            byteArrayOutputStream.reset();
            FaceRecognitionRequestModel requestModel = new FaceRecognitionRequestModel();
            requestModel.setBestimage(bestImage);
            String id = (baseRegistrationModel == null || (starterPackRegistrationRequestModel = baseRegistrationModel.getStarterPackRegistrationRequestModel()) == null) ? null : starterPackRegistrationRequestModel.getId();
            requestModel.setIdentityid(id);
            requestModel.setIdimage(idImage);
            requestModel.setIdtype((baseRegistrationModel == null || (starterPackRegistrationRequestModel = baseRegistrationModel.getStarterPackRegistrationRequestModel()) == null) ? null : starterPackRegistrationRequestModel.getIdType());
            return requestModel;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * There is no catch here, so a missing model, a missing starter pack or an undecodable image
     * makes the compress call throw to the caller.
     */
    public static final String encodeStarterPackImage(BaseRegistrationModel baseRegistrationModel) {
        StarterPackRegistrationRequestModel starterPackRegistrationRequestModel;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        BitmapFactory.decodeFile((baseRegistrationModel == null || (starterPackRegistrationRequestModel = baseRegistrationModel.getStarterPackRegistrationRequestModel()) == null) ? null : starterPackRegistrationRequestModel.getImage()).compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        String encodedImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
        byteArrayOutputStream.reset();
        return encodedImage;
    }
}
