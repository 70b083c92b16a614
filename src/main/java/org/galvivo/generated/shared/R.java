package org.galvivo.generated.shared;

public final class R {

  private R() {}

  public static final class xml {

    private xml() {}

    public static final int hive_backup_rules = 0x7f100001;

    public static final int hive_network_security_config = 0x7f100002;

    public static final int tiktok_provider_paths = 0x7f100005;
  }
}
