/*
 * Extends the support-library FileProvider unchanged; the subclass adds no members or behaviour of
 * its own.
 */
package com.lorrovik.alib.utils.download;

import android.support.v4.content.FileProvider;

public class APKFileProvider extends FileProvider
{
}
