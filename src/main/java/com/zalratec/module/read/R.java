package com.zalratec.module.read;

public final class R {
  public static final class xml {
    public static final int file_paths = 2132017152;

    public static final int util_code_provider_paths = 2132017166;

    private xml() {
    }
  }
}
