package com.dorranor.dbebox;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
