/*
 * Subclass of TypeTokenBase bound to List<Book>; BookCategoryCallback passes it to Gson.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.Book;

import java.util.List;
import app.reflect.TypeTokenBase;

public class BookCategoryListType extends TypeTokenBase<List<Book>>{

}
