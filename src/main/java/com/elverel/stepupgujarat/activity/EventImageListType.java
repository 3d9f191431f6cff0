package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.District;

import java.util.List;
import app.reflect.TypeTokenBase;

/**
 * Type token for deserializing a list of {@link District} in
 * {@link EventImageCallback}.
 */
public final class EventImageListType extends TypeTokenBase<List<District>> {
}
