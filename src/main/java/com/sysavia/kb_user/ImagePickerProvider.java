/*
 * Subclasses FileProvider with no added members, giving a provider class of its own.
 */
package com.sysavia.kb_user;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
