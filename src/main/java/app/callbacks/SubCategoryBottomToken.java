/*
 * Keeps List<SubCategoryParcel> as a generic supertype for reflection; getSubCategoryBottom passes
 * its type to Gson.
 */
package app.callbacks;

import com.elverel.stepupgujarat.beans.SubCategoryParcel;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class SubCategoryBottomToken extends TypeTokenBase<List<SubCategoryParcel>> {
}
