/*
 * Subclasses FileProvider without changes, so it serves files exactly as FileProvider does.
 */
package com.telrotro.smartheating;

import androidx.core.content.FileProvider;

public class UploadFileProvider extends FileProvider {

}
