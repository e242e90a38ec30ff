package com.jalromex.jellychat;

/**
 * Users the server keeps for a role; 0 is the one new users meet first.
 */
public enum SpecialUser implements org.apache.thrift.TEnum {
  NEWBIE(0);

  private final int value;

  private SpecialUser(int value) {
    this.value = value;
  }

  /** Get the integer value of this enum value, as defined in the Thrift IDL. */
  public int getValue() {
    return value;
  }

  /** Find the enum type by its integer value, as defined in the Thrift IDL. @return null if the value is not found. */
  public static SpecialUser findByValue(int value) {
    switch (value) {
      case 0:
        return NEWBIE;
      default:
        return null;
    }
  }
}
