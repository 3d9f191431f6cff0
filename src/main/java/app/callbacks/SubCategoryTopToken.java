/*
 * Keeps List<SubCategoryParcel> as a generic supertype for reflection; getSubCategoryTop passes
 * its type to Gson.
 */
package app.callbacks;

import com.elverel.stepupgujarat.beans.SubCategoryParcel;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class SubCategoryTopToken extends TypeTokenBase<List<SubCategoryParcel>> {
}
