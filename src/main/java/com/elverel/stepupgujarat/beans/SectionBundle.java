/*
 * Groups the lists and strings of one content section in final fields. The constructor stores
 * every argument as given, and each getter returns that same reference. Nothing is copied, so
 * later changes to a passed list show through the bundle.
 */
package com.elverel.stepupgujarat.beans;

import ads.DistrictEntry;
import ads.PostBean;
import app.quiz.QuizDetails;

import java.util.ArrayList;

public final class SectionBundle {

    public final ArrayList<BookItem> categories;
    public final ArrayList<Banner2> entries;
    public final ArrayList<PostBean> photos;
    public final String subtitle;
    public final ArrayList<EventItem> topics;
    public final ArrayList<JobPosting> tags;
    public final ArrayList<NewsItem> groups;
    public final ArrayList<QuizDetails> sections;
    public final String footer;
    public final ArrayList<TourItem> banners;

    /**
     * Several parameters land in fields with other names: img goes to imageUrl, tag to
     * description, desc to subtitle, status to date and fromTime to footer. Callers must keep this
     * argument order. No list is checked, so null arguments are stored as null.
     */
    public SectionBundle(String title, String desc, String img, String tag, ArrayList<QuizDetails> sections, ArrayList<TourItem> banners, ArrayList<BookItem> categories, ArrayList<EventItem> topics, ArrayList<JobPosting> tags, ArrayList<NewsItem> groups, ArrayList<Banner2> entries, ArrayList<PostBean> photos, ArrayList<Sponsor> options2, String status, String fromTime) {
        this.sections = sections;
        this.banners = banners;
        this.categories = categories;
        this.topics = topics;
        this.tags = tags;
        this.groups = groups;
        this.options = options2;
        this.entries = entries;
        this.photos = photos;
        this.imageUrl = img;
        this.description = tag;
        this.date = status;
        this.footer = fromTime;
        this.subtitle = desc;
        this.title = title;
    }

    /**
     * These fields are declared after the constructor but are still assigned in it, as Java
     * requires for each final field.
     */
    public final ArrayList<Sponsor> options;
    public final String imageUrl;
    public final String title;
    public final String description;
    public final String date;
    public final ArrayList<DistrictEntry> extras;

    {
        // extras has no constructor parameter, and this initializer sets it to null, so every
        // bundle carries null here.
        extras = null;
    }

    public final ArrayList<BookItem> getCategories() {
        return this.categories;
    }

    public final ArrayList<Banner2> getEntries() {
        return this.entries;
    }

    public final ArrayList<PostBean> getPhotos() {
        return this.photos;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final ArrayList<EventItem> getTopics() {
        return this.topics;
    }

    public final ArrayList<JobPosting> getTags() {
        return this.tags;
    }

    public final ArrayList<NewsItem> getGroups() {
        return this.groups;
    }

    public final ArrayList<QuizDetails> getSections() {
        return this.sections;
    }

    public final String getFooter() {
        return this.footer;
    }

    public final ArrayList<TourItem> getBanners() {
        return this.banners;
    }
}
