/*
 * Empty FileProvider subclass that inherits all content-URI behaviour unchanged.
 */
package com.rental.commonlib.picture.utils;

import androidx.core.content.FileProvider;

public class PhotoFileProvider extends FileProvider {
}
