/*
 * A plain holder pairing a section title with its list of books; books is a public field that
 * callers read and write directly.
 */
package com.elverel.stepupgujarat.beans;

import java.util.ArrayList;

/**
 * One book category of the book corner with its books.
 */
public final class BookSection {

    private String title;
    public ArrayList<BookItem> books;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
