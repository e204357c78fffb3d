package com.rental.personal.view.data;

/**
 * Answer of the face verify service: result code (1000 is a match) and message, with the best
 * frame as Base64.
 */
public class VerifyData {

	/**
	 * Field names follow the answer's snake_case keys. Keep them unchanged if the answer is mapped
	 * by field name.
	 */
	private int result_code;

	private String result_message;

	/**
	 * Check getImages() for null before reading image_best.
	 */
	private Images images;

	public int getResult_code() {
		return result_code;
	}

	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}

	public String getResult_message() {
		return result_message;
	}

	public void setResult_message(String result_message) {
		this.result_message = result_message;
	}

	public Images getImages() {
		return images;
	}

	public void setImages(Images images) {
		this.images = images;
	}

	public static class Images {

		private String image_best;

		public String getImage_best() {
			return image_best;
		}

		public void setImage_best(String image_best) {
			this.image_best = image_best;
		}
	}
}
