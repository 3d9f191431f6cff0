/*
 * Keeps List<ImageText> as a generic supertype for reflection, like NoticeListToken.
 */
package app.callbacks;

import com.elverel.stepupgujarat.beans.ImageText;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class NoticeTypeListToken extends TypeTokenBase<List<ImageText>> {
}
