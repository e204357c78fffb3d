package com.rental.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import com.rental.scan.open.OpenCameraInterface;

import java.io.IOException;

/**
 * This object wraps the Camera service object and expects to be the only one talking to it. The
 * implementation encapsulates the steps needed to take preview-sized images, which are used for
 * both preview and decoding.
 */
public class CameraManager {

	private static final String TAG = "CameraManager";

	private Camera camera;
	private AutoFocusManager autoFocusManager;
	private boolean initialized;
	private boolean previewing;
	private int requestedCameraId = -1;

	private final Context context;
	private final CameraConfigurationManager configManager;

	private final PreviewCallback previewCallback;

	public CameraManager(Context context) {
		this.context = context;
		this.configManager = new CameraConfigurationManager(context);

		previewCallback = new PreviewCallback(configManager);
	}

	/**
	 * Opens the camera driver and initializes the hardware parameters.
	 * 
	 * @param holder
	 *            The surface object which the camera will draw preview frames
	 *            into.
	 * @throws IOException
	 *             Indicates the camera driver failed to open.
	 */
	public synchronized void openDriver(SurfaceHolder holder) throws IOException {
		// Reuses an already open camera, so calling this again only rebinds the preview surface
		// and reapplies parameters.
		Camera theCamera = camera;
		if (theCamera == null) {
			// A negative id means no preference and lets OpenCameraInterface pick the camera.
			if (requestedCameraId >= 0) {
				theCamera = OpenCameraInterface.open(requestedCameraId);
			} else {
				theCamera = OpenCameraInterface.open();
			}
			if (theCamera == null) {
				throw new IOException();
			}
			camera = theCamera;
		}
		theCamera.setPreviewDisplay(holder);

		// Camera-derived configuration is read once per manager; later opens keep the first
		// camera's values.
		if (!initialized) {
			initialized = true;
			configManager.initFromCameraParameters(theCamera);
		}

		Camera.Parameters parameters = theCamera.getParameters();
		// The parameters are saved before configuring so a rejected configuration can be rolled
		// back to this state.
		String parametersFlattened = parameters == null ? null : parameters.flatten(); 
		try {
			configManager.setDesiredCameraParameters(theCamera, false);
		} catch (RuntimeException re) {
			Log.w(TAG, "Camera rejected parameters. Setting only minimal safe-mode parameters");
			Log.i(TAG, "Resetting to saved camera params: " + parametersFlattened);
			// With no saved parameters there is nothing to restore, so the camera keeps whatever
			// state the failed call left.
			if (parametersFlattened != null) {
				parameters = theCamera.getParameters();
				parameters.unflatten(parametersFlattened);
				try {
					theCamera.setParameters(parameters);
					// The true flag asks for the reduced safe-mode setup after the saved
					// parameters are restored.
					configManager.setDesiredCameraParameters(theCamera, true);
				} catch (RuntimeException re2) {
					Log.w(TAG, "Camera rejected even safe-mode parameters! No configuration");
				}
			}
		}

	}

	public synchronized boolean isOpen() {
		return camera != null;
	}

	/**
	 * Closes the camera driver if still in use.
	 */
	public synchronized void closeDriver() {
		if (camera != null) {
			// Preview is stopped and the callback cleared before release so no frame reaches a
			// released camera.
			camera.stopPreview();
			camera.setPreviewCallback(null);
			camera.release();
			camera = null;
		}
	}

	/**
	 * Asks the camera hardware to begin drawing preview frames to the screen.
	 */
	public synchronized void startPreview() {
		Camera theCamera = camera;
		if (theCamera != null && !previewing) {
			theCamera.startPreview();
			previewing = true;

			// A new focus manager is created for each preview start and stopPreview stops it, so
			// the two calls must stay paired.
			autoFocusManager = new AutoFocusManager(context, camera);
		}
	}

	/**
	 * Tells the camera to stop drawing preview frames.
	 */
	public synchronized void stopPreview() {
		if (autoFocusManager != null) {
			autoFocusManager.stop();
			autoFocusManager = null;
		}
		if (camera != null && previewing) {
			camera.stopPreview();
			// Clearing the handler keeps a pending one-shot frame from reaching a handler that is
			// no longer waiting.
			previewCallback.setHandler(null, 0);
			previewing = false;
		}
	}

	/**
	 * Convenience method for zxing.
	 */
	public synchronized void setTorch(boolean newSetting) {
		// The torch state is read even when camera is null; the change is applied only when a
		// camera is open.
		boolean currentSetting = configManager.getTorchState(camera);
		if (newSetting != currentSetting) {
			if (camera != null) {
				// Autofocus is paused around the torch change and resumed after it.
				if (autoFocusManager != null) {
					autoFocusManager.stop();
				}
				configManager.setTorch(camera, newSetting);
				if (autoFocusManager != null) {
					autoFocusManager.start();
				}
			}
		}
	}

	/**
	 * A single preview frame will be returned to the handler supplied. The data
	 * will arrive as byte[] in the message.obj field, with width and height
	 * encoded as message.arg1 and message.arg2, respectively.
	 * 
	 * @param handler
	 *            The handler to send the message to.
	 * @param message
	 *            The what field of the message to be sent.
	 */
	public synchronized void requestPreviewFrame(Handler handler, int message) {
		Camera theCamera = camera;
		// Frames are requested only while previewing; otherwise the call does nothing and no
		// message is sent.
		if (theCamera != null && previewing) {
			previewCallback.setHandler(handler, message);
			theCamera.setOneShotPreviewCallback(previewCallback);
		}
	}

	/**
	 * Allows third party apps to specify the camera ID, rather than determine
	 * it automatically based on available cameras and their orientation.
	 * 
	 * @param cameraId
	 *            camera ID of the camera to use. A negative value means
	 *            "no preference"
	 */
	public synchronized void setManualCameraId(int cameraId) {
		requestedCameraId = cameraId;
	}

	public Point getCameraResolution() {
		return configManager.getCameraResolution();
	}

	public Camera.Size getPreviewSize() {
		try {
			// The live preview size is used when open; otherwise no size is available, since a
			// size can only be built from an open camera.
			if (camera != null)
				return camera.getParameters().getPreviewSize();
			else {
				return null;
			}
		} catch (Throwable e) {
			e.printStackTrace();
			Camera theCamera = camera;
			if (theCamera == null) {
				return null;
			}
			Point point = configManager.getCameraResolution();
			return theCamera.new Size(point.x, point.y);
		}
	}

}
