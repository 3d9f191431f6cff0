/*
 * Keeps List<CategoryBean> as a generic supertype for reflection; getPositiveWordCategories passes
 * its type to Gson.
 */
package app.callbacks;

import com.elverel.stepupgujarat.beans.CategoryBean;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class PositiveWordListToken extends TypeTokenBase<List<CategoryBean>> {
}
