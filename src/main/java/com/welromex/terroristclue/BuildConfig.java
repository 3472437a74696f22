package com.welromex.terroristclue;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
