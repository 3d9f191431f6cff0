package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.Book;

import java.util.List;

/**
 * Carries List<Book> as its type argument. BookCategoryCallback hands its b to Gson to parse
 * categories.
 */
public class BookCategoryListType extends oc.a_2<List<Book>>{

}
