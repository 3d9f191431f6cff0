package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.District;

import java.util.List;

/**
 * Type token for deserializing a list of {@link District} in
 * {@link ProImageCallback}.
 */
public final class ProImageListType extends oc.a_2<List<District>> {
}
