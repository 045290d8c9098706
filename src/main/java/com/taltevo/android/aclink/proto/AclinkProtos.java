/*
 * Defines the messages and enums of an access-control link protocol on the protocol buffers lite
 * runtime. There are three open enums: error codes, door-opening channels and firmware kinds.
 * There are also five message classes. AclinkMessage is the envelope: it carries an expiry time,
 * an error code and at most one payload, which is a DeviceInfo, FirmwareUpgradeRequest,
 * FirmwareUpgradeResponse or LogInfo; a LogInfo in turn holds a list of SingleLog entries. Each
 * message keeps its fields in plain instance fields, and its nested Builder changes them through
 * private setters, calling copyOnWrite first. Output goes through writeTo and a cached
 * getSerializedSize, while parsing, merging and freezing go through dynamicMethod, which the
 * runtime calls with a MethodToInvoke code. Zero, false and empty byte strings are left off the
 * wire.
 */
package com.taltevo.android.aclink.proto;

/**
 * Acts only as a namespace: it declares no fields or methods of its own apart from
 * registerAllExtensions, and every protocol type is nested inside it so that callers refer to them
 * as AclinkProtos.X.
 */
public final class AclinkProtos {

  /**
   * <p>
   **协议错误码
   * </p>
   *
   * Protobuf enum {@code aclink.AclinkErrorCode}
   */
  public enum AclinkErrorCode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>AC_NONE = 0;</code>
     */
    AC_NONE(0),
    /**
     * <code>AC_OK = 1;</code>
     */
    AC_OK(1),
    /**
     * <code>AC_ERROR_COMMON = 2;</code>
     */
    AC_ERROR_COMMON(2),
    /**
     * <code>AC_ERROR_CMDID_INVALID = 3;</code>
     */
    AC_ERROR_CMDID_INVALID(3),
    /**
     * <code>AC_ERROR_PB_DECODE_FAIL = 4;</code>
     */
    AC_ERROR_PB_DECODE_FAIL(4),
    /**
     * <code>AC_ERROR_DATA_FIELD_INVALID = 5;</code>
     */
    AC_ERROR_DATA_FIELD_INVALID(5),
    /**
     * <code>AC_ERROR_EXPIRED_TIME_INVALID = 6;</code>
     */
    AC_ERROR_EXPIRED_TIME_INVALID(6),
    /**
     * <code>AC_ERROR_CRYPTOLOGY_FAIL = 7;</code>
     */
    AC_ERROR_CRYPTOLOGY_FAIL(7),
    /**
     * <code>AC_ERROR_ACTIVATION_STATE_INVALID = 8;</code>
     */
    AC_ERROR_ACTIVATION_STATE_INVALID(8),
    /**
     * <code>AC_ERROR_OPENDOOR_KEY_INVALID = 512;</code>
     */
    AC_ERROR_OPENDOOR_KEY_INVALID(512),
    /**
     * <code>AC_ERROR_OPENDOOR_SIGNALTYPE_INVALID = 513;</code>
     */
    AC_ERROR_OPENDOOR_SIGNALTYPE_INVALID(513),
    /**
     * <code>AC_ERROR_OPENDOOR_IMAGETIME_INVALID = 514;</code>
     */
    AC_ERROR_OPENDOOR_IMAGETIME_INVALID(514),
    /**
     * <code>AC_ERROR_MAX_CODE = 65535;</code>
     */
    AC_ERROR_MAX_CODE(65535),
    /**
     * UNRECOGNIZED is not part of the wire range, and forNumber has no case for -1, so
     * forNumber(-1) returns null. Getters such as AclinkMessage.getErrorCode return UNRECOGNIZED
     * when the stored number matches no constant, while the raw number stays readable through the
     * matching ...Value getter.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>AC_NONE = 0;</code>
     */
    public static final int AC_NONE_VALUE = 0;
    /**
     * <code>AC_OK = 1;</code>
     */
    public static final int AC_OK_VALUE = 1;
    /**
     * <code>AC_ERROR_COMMON = 2;</code>
     */
    public static final int AC_ERROR_COMMON_VALUE = 2;
    /**
     * <code>AC_ERROR_CMDID_INVALID = 3;</code>
     */
    public static final int AC_ERROR_CMDID_INVALID_VALUE = 3;
    /**
     * <code>AC_ERROR_PB_DECODE_FAIL = 4;</code>
     */
    public static final int AC_ERROR_PB_DECODE_FAIL_VALUE = 4;
    /**
     * <code>AC_ERROR_DATA_FIELD_INVALID = 5;</code>
     */
    public static final int AC_ERROR_DATA_FIELD_INVALID_VALUE = 5;
    /**
     * <code>AC_ERROR_EXPIRED_TIME_INVALID = 6;</code>
     */
    public static final int AC_ERROR_EXPIRED_TIME_INVALID_VALUE = 6;
    /**
     * <code>AC_ERROR_CRYPTOLOGY_FAIL = 7;</code>
     */
    public static final int AC_ERROR_CRYPTOLOGY_FAIL_VALUE = 7;
    /**
     * <code>AC_ERROR_ACTIVATION_STATE_INVALID = 8;</code>
     */
    public static final int AC_ERROR_ACTIVATION_STATE_INVALID_VALUE = 8;
    /**
     * <code>AC_ERROR_OPENDOOR_KEY_INVALID = 512;</code>
     */
    public static final int AC_ERROR_OPENDOOR_KEY_INVALID_VALUE = 512;
    /**
     * <code>AC_ERROR_OPENDOOR_SIGNALTYPE_INVALID = 513;</code>
     */
    public static final int AC_ERROR_OPENDOOR_SIGNALTYPE_INVALID_VALUE = 513;
    /**
     * <code>AC_ERROR_OPENDOOR_IMAGETIME_INVALID = 514;</code>
     */
    public static final int AC_ERROR_OPENDOOR_IMAGETIME_INVALID_VALUE = 514;
    /**
     * <code>AC_ERROR_MAX_CODE = 65535;</code>
     */
    public static final int AC_ERROR_MAX_CODE_VALUE = 65535;


    /**
     * Returns the number stored by the constructor, with no special case, so UNRECOGNIZED reports
     * -1. Enum-taking setters store exactly this number, which means setErrorCode(UNRECOGNIZED)
     * leaves -1 in the field.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static AclinkErrorCode valueOf(int value) {
      // Kept only as an alias: it delegates straight to forNumber and so shares its
      // null-on-unknown rule. Because it takes an int, it does not clash with the built-in
      // Enum.valueOf(String).
      return forNumber(value);
    }

    /**
     * Looks up a wire number with an explicit switch rather than by scanning values(). The
     * assigned numbers are 0 to 8, 512 to 514 and 65535, so a gap value such as 300 or 9 reaches
     * the default branch.
     */
    public static AclinkErrorCode forNumber(int value) {
      switch (value) {
        case 0: return AC_NONE;
        case 1: return AC_OK;
        case 2: return AC_ERROR_COMMON;
        case 3: return AC_ERROR_CMDID_INVALID;
        case 4: return AC_ERROR_PB_DECODE_FAIL;
        case 5: return AC_ERROR_DATA_FIELD_INVALID;
        case 6: return AC_ERROR_EXPIRED_TIME_INVALID;
        case 7: return AC_ERROR_CRYPTOLOGY_FAIL;
        case 8: return AC_ERROR_ACTIVATION_STATE_INVALID;
        case 512: return AC_ERROR_OPENDOOR_KEY_INVALID;
        case 513: return AC_ERROR_OPENDOOR_SIGNALTYPE_INVALID;
        case 514: return AC_ERROR_OPENDOOR_IMAGETIME_INVALID;
        case 65535: return AC_ERROR_MAX_CODE;
        // Unknown numbers give null rather than UNRECOGNIZED or an exception; each message getter
        // that needs a non-null result substitutes UNRECOGNIZED itself.
        default: return null;
      }
    }

    /**
     * Exposes the number-to-constant lookup through the runtime's EnumLiteMap interface, so
     * library code that handles enums generically can resolve numbers without knowing this type.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<AclinkErrorCode>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A single stateless anonymous map created at class initialisation; because findValueByNumber
     * defers to forNumber, the two lookups cannot disagree.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
        AclinkErrorCode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<AclinkErrorCode>() {
            public AclinkErrorCode findValueByNumber(int number) {
              return AclinkErrorCode.forNumber(number);
            }
          };

    /**
     * The wire number of the constant, fixed once in the constructor; getNumber simply returns it.
     */
    public final int value;

    private AclinkErrorCode(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:aclink.AclinkErrorCode)
  }

  /**
   * <p>
   **开门时使用的渠道
   * </p>
   *
   * Protobuf enum {@code aclink.OpenDoorType}
   */
  public enum OpenDoorType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>OPEN_TYPE_NONE = 0;</code>
     */
    OPEN_TYPE_NONE(0),
    /**
     * <pre>
     **门禁上的按钮被按下，开门
     * </pre>
     *
     * <code>OPEN_TYPE_BUTTON_PRESSED = 1;</code>
     */
    OPEN_TYPE_BUTTON_PRESSED(1),
    /**
     * <pre>
     **蓝牙开门
     * </pre>
     *
     * <code>OPEN_TYPE_BLE_CHANNEL = 2;</code>
     */
    OPEN_TYPE_BLE_CHANNEL(2),
    /**
     * <pre>
     **二维码开门
     * </pre>
     *
     * <code>OPEN_TYPE_QR_CHANNEL = 3;</code>
     */
    OPEN_TYPE_QR_CHANNEL(3),
    /**
     * <pre>
     **通过服务端开门
     * </pre>
     *
     * <code>OPEN_TYPE_SERVER_CHANNEL = 4;</code>
     */
    OPEN_TYPE_SERVER_CHANNEL(4),
    /**
     * Sentinel for channel numbers outside 0 to 4. SingleLog.getOpenDoorType returns it when a log
     * entry carries such a number, and the raw value is still kept in the message.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>OPEN_TYPE_NONE = 0;</code>
     */
    public static final int OPEN_TYPE_NONE_VALUE = 0;
    /**
     * <pre>
     **门禁上的按钮被按下，开门
     * </pre>
     *
     * <code>OPEN_TYPE_BUTTON_PRESSED = 1;</code>
     */
    public static final int OPEN_TYPE_BUTTON_PRESSED_VALUE = 1;
    /**
     * <pre>
     **蓝牙开门
     * </pre>
     *
     * <code>OPEN_TYPE_BLE_CHANNEL = 2;</code>
     */
    public static final int OPEN_TYPE_BLE_CHANNEL_VALUE = 2;
    /**
     * <pre>
     **二维码开门
     * </pre>
     *
     * <code>OPEN_TYPE_QR_CHANNEL = 3;</code>
     */
    public static final int OPEN_TYPE_QR_CHANNEL_VALUE = 3;
    /**
     * <pre>
     **通过服务端开门
     * </pre>
     *
     * <code>OPEN_TYPE_SERVER_CHANNEL = 4;</code>
     */
    public static final int OPEN_TYPE_SERVER_CHANNEL_VALUE = 4;


    /**
     * Returns the stored number unchanged, including -1 for UNRECOGNIZED.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static OpenDoorType valueOf(int value) {
      // Alias of forNumber that returns null for numbers it does not know.
      return forNumber(value);
    }

    /**
     * Maps 0 to 4 onto the five channel constants. For example, 2 gives OPEN_TYPE_BLE_CHANNEL,
     * while 5 falls to the default branch and gives null.
     */
    public static OpenDoorType forNumber(int value) {
      switch (value) {
        case 0: return OPEN_TYPE_NONE;
        case 1: return OPEN_TYPE_BUTTON_PRESSED;
        case 2: return OPEN_TYPE_BLE_CHANNEL;
        case 3: return OPEN_TYPE_QR_CHANNEL;
        case 4: return OPEN_TYPE_SERVER_CHANNEL;
        default: return null;
      }
    }

    /**
     * Hands the runtime the shared lookup object for this enum.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<OpenDoorType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Created once and shared; each lookup is a forNumber call, so unknown numbers map to null
     * here as well.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
        OpenDoorType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<OpenDoorType>() {
            public OpenDoorType findValueByNumber(int number) {
              return OpenDoorType.forNumber(number);
            }
          };

    /**
     * Wire number assigned by the private constructor and never changed afterwards.
     */
    public final int value;

    private OpenDoorType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:aclink.OpenDoorType)
  }

  /**
   * <p>
   **固件类型
   * </p>
   *
   * Protobuf enum {@code aclink.FirmwareType}
   */
  public enum FirmwareType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>FIMRWARE_NONE = 0;</code>
     */
    FIMRWARE_NONE(0),
    /**
     * <code>FIRMWARE_WIFI_APP = 1;</code>
     */
    FIRMWARE_WIFI_APP(1),
    /**
     * <code>FIRMWARE_WIFI_SYSTEM = 2;</code>
     */
    FIRMWARE_WIFI_SYSTEM(2),
    /**
     * <code>FIRMWARE_BLE_APP = 3;</code>
     */
    FIRMWARE_BLE_APP(3),
    /**
     * Used by FirmwareUpgradeRequest.getFirmwareType when the stored firmware type number is not 0
     * to 3; setting it through setFirmwareType stores -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>FIMRWARE_NONE = 0;</code>
     */
    public static final int FIMRWARE_NONE_VALUE = 0;
    /**
     * <code>FIRMWARE_WIFI_APP = 1;</code>
     */
    public static final int FIRMWARE_WIFI_APP_VALUE = 1;
    /**
     * <code>FIRMWARE_WIFI_SYSTEM = 2;</code>
     */
    public static final int FIRMWARE_WIFI_SYSTEM_VALUE = 2;
    /**
     * <code>FIRMWARE_BLE_APP = 3;</code>
     */
    public static final int FIRMWARE_BLE_APP_VALUE = 3;


    /**
     * Returns the stored number, -1 for UNRECOGNIZED.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static FirmwareType valueOf(int value) {
      // Alias of forNumber, with the same null result for unknown numbers.
      return forNumber(value);
    }

    /**
     * Covers the four firmware kinds, 0 to 3. FIMRWARE_NONE is number 0, which
     * FirmwareUpgradeRequest treats as the default and therefore does not write.
     */
    public static FirmwareType forNumber(int value) {
      switch (value) {
        case 0: return FIMRWARE_NONE;
        case 1: return FIRMWARE_WIFI_APP;
        case 2: return FIRMWARE_WIFI_SYSTEM;
        case 3: return FIRMWARE_BLE_APP;
        default: return null;
      }
    }

    /**
     * Runtime-facing accessor for the shared number lookup.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<FirmwareType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Stateless map that forwards every lookup to forNumber.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
        FirmwareType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<FirmwareType>() {
            public FirmwareType findValueByNumber(int number) {
              return FirmwareType.forNumber(number);
            }
          };

    public final int value;

    private FirmwareType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:aclink.FirmwareType)
  }

  /**
   * Read-only view implemented by both AclinkMessage and its Builder, so code that only reads
   * fields can take either one without building first.
   */
  public interface AclinkMessageOrBuilder extends
      // @@protoc_insertion_point(interface_extends:aclink.AclinkMessage)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>fixed32 expired_time = 1;</code>
     */
    int getExpiredTime();

    /**
     * <pre>
     *错误码
     * </pre>
     *
     * <code>.aclink.AclinkErrorCode error_code = 2;</code>
     */
    int getErrorCodeValue();
    /**
     * <pre>
     *错误码
     * </pre>
     *
     * <code>.aclink.AclinkErrorCode error_code = 2;</code>
     */
    AclinkErrorCode getErrorCode();

    /**
     * <pre>
     *设备信息
     * </pre>
     *
     * <code>.aclink.DeviceInfo device_info = 5;</code>
     */
    DeviceInfo getDeviceInfo();

    /**
     * <pre>
     * OTA 更新信息
     * </pre>
     *
     * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
     */
    FirmwareUpgradeRequest getFirmwareUpgradeRequest();

    /**
     * <pre>
     * OTA 更新信息
     * </pre>
     *
     * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
     */
    FirmwareUpgradeResponse getFirmwareUpgradeResponse();

    /**
     * <pre>
     * 日志信息
     * </pre>
     *
     * <code>.aclink.LogInfo log_info = 11;</code>
     */
    LogInfo getLogInfo();

    /**
     * Tells which one of device_info, firmware_upgrade_request, firmware_upgrade_response or
     * log_info is present, or MSGPAYLOAD_NOT_SET when none is.
     */
    public AclinkMessage.MsgPayloadCase getMsgPayloadCase();
  }
  /**
   * <p>
   ***下发指令
   * </p>
   *
   * Protobuf type {@code aclink.AclinkMessage}
   */
  public  static final class AclinkMessage extends
      com.google.protobuf.GeneratedMessageLite<
          AclinkMessage, AclinkMessage.Builder> implements
      // @@protoc_insertion_point(message_implements:aclink.AclinkMessage)
      AclinkMessageOrBuilder {
    /**
     * Fields start at Java defaults: expiry 0, error code 0 (AC_NONE), case 0 and payload null.
     * This is the same state that parsing an empty input produces, because every one of these
     * values is omitted on the wire.
     */
    public AclinkMessage() {
    }
    /**
     * Protobuf enum {@code aclink.AclinkMessage.MsgPayloadCase}
     */
    public enum MsgPayloadCase
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * Each case number equals the field number of the payload it names, so msgPayloadCase_
       * serves both as the case marker and as the field number that writeTo emits.
       */
      DEVICE_INFO(5),
      FIRMWARE_UPGRADE_REQUEST(9),
      FIRMWARE_UPGRADE_RESPONSE(10),
      LOG_INFO(11),
      /**
       * Number 0 is not a field; it marks that no payload is set and is the value clearMsgPayload
       * restores.
       */
      MSGPAYLOAD_NOT_SET(0);
      public final int value;
      private MsgPayloadCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static MsgPayloadCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Maps a stored case number back to its constant. Values other than 0, 5, 9, 10 and 11 give
       * null, so getMsgPayloadCase would return null if the public case field were set to anything
       * else.
       */
      public static MsgPayloadCase forNumber(int value) {
        switch (value) {
          case 5: return DEVICE_INFO;
          case 9: return FIRMWARE_UPGRADE_REQUEST;
          case 10: return FIRMWARE_UPGRADE_RESPONSE;
          case 11: return LOG_INFO;
          case 0: return MSGPAYLOAD_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * Together with msgPayload_, forms the payload slot. Case 0 pairs with a null payload, and
     * cases 5, 9, 10 and 11 pair with a DeviceInfo, FirmwareUpgradeRequest,
     * FirmwareUpgradeResponse and LogInfo respectively. The getters and writeTo cast msgPayload_
     * according to the case, so the two fields must change together.
     */
    public int msgPayloadCase_ = 0;
    /**
     * Typed as Object because it holds whichever of the four payload classes the case names;
     * storing a different class from the one the case names makes the casts in the getters fail.
     */
    public java.lang.Object msgPayload_;
    public MsgPayloadCase
        getMsgPayloadCase() {
      // Derived on each call from the int case, so no separate enum field has to be kept in step.
      return MsgPayloadCase.forNumber(
          msgPayloadCase_);
    }

    /**
     * Drops any payload whatever the current case, unlike the per-member clear methods, which only
     * act when their own case is set.
     */
    private void clearMsgPayload() {
      msgPayloadCase_ = 0;
      msgPayload_ = null;
    }

    public static final int EXPIRED_TIME_FIELD_NUMBER = 1;
    /**
     * A fixed32 on the wire held in a signed int, so values at or above 2^31 read back negative in
     * Java; callers that need the unsigned number have to widen it themselves. writeTo tests != 0,
     * so negative values are still written.
     */
    public int expiredTime_;
    /**
     * <code>fixed32 expired_time = 1;</code>
     */
    public int getExpiredTime() {
      return expiredTime_;
    }
    /**
     * <code>fixed32 expired_time = 1;</code>
     */
    private void setExpiredTime(int value) {

      // Accepts any int without a range check. Setting 0 has the same effect as clearing, since
      // zero is never written.
      expiredTime_ = value;
    }
    /**
     * <code>fixed32 expired_time = 1;</code>
     */
    private void clearExpiredTime() {

      expiredTime_ = 0;
    }

    public static final int ERROR_CODE_FIELD_NUMBER = 2;
    /**
     * Holds the raw enum number rather than a constant, so a code this build does not know (for
     * example 300) survives a parse followed by writeTo unchanged.
     */
    public int errorCode_;
    /**
     * <pre>
     *错误码
     * </pre>
     *
     * <code>.aclink.AclinkErrorCode error_code = 2;</code>
     */
    public int getErrorCodeValue() {
      // Returns the stored number exactly, including values that have no constant and -1 after
      // setErrorCode(UNRECOGNIZED).
      return errorCode_;
    }
    /**
     * <pre>
     *错误码
     * </pre>
     *
     * <code>.aclink.AclinkErrorCode error_code = 2;</code>
     */
    public AclinkErrorCode getErrorCode() {
      // Resolves the stored number through forNumber. For example, 513 gives
      // AC_ERROR_OPENDOOR_SIGNALTYPE_INVALID, while 300 gives null there and the next line turns
      // it into UNRECOGNIZED.
      AclinkErrorCode result = AclinkErrorCode.forNumber(errorCode_);
      return result == null ? AclinkErrorCode.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *错误码
     * </pre>
     *
     * <code>.aclink.AclinkErrorCode error_code = 2;</code>
     */
    private void setErrorCodeValue(int value) {
      // Stores the number as given without checking it against the enum, which is how unknown
      // codes can be produced deliberately.
      errorCode_ = value;
    }
    /**
     * <pre>
     *错误码
     * </pre>
     *
     * <code>.aclink.AclinkErrorCode error_code = 2;</code>
     */
    private void setErrorCode(AclinkErrorCode value) {
      // Null is rejected here, before any state changes, so a failed call leaves the previous code
      // in place.
      if (value == null) {
        throw new NullPointerException();
      }

      // Stores the constant's number; a message built with AC_OK holds 1 and writes it as a
      // two-byte field (tag plus one varint byte).
      errorCode_ = value.getNumber();
    }
    /**
     * <pre>
     *错误码
     * </pre>
     *
     * <code>.aclink.AclinkErrorCode error_code = 2;</code>
     */
    private void clearErrorCode() {

      // Zero is AC_NONE's number, the value writeTo omits, so a cleared code simply does not
      // appear on the wire.
      errorCode_ = 0;
    }

    /**
     * <pre>
     *设备信息
     * </pre>
     *
     * <code>.aclink.DeviceInfo device_info = 5;</code>
     */
    public DeviceInfo getDeviceInfo() {
      // Only case 5 yields the stored payload. Otherwise, whether no payload or a different one is
      // set, the shared immutable DeviceInfo default comes back instead of null, so only
      // getMsgPayloadCase can tell an absent payload from an empty one.
      if (msgPayloadCase_ == 5) {
         return (DeviceInfo) msgPayload_;
      }
      return DeviceInfo.getDefaultInstance();
    }
    /**
     * <pre>
     *设备信息
     * </pre>
     *
     * <code>.aclink.DeviceInfo device_info = 5;</code>
     */
    private void setDeviceInfo(DeviceInfo value) {
      // Null is refused before the slot changes, so the previous payload and its case stay as they
      // were.
      if (value == null) {
        throw new NullPointerException();
      }
      // Replaces any payload of another kind: if a LogInfo was held, it is dropped and the case
      // moves from 11 to 5.
      msgPayload_ = value;
      msgPayloadCase_ = 5;
    }
    /**
     * <pre>
     *设备信息
     * </pre>
     *
     * <code>.aclink.DeviceInfo device_info = 5;</code>
     */
    private void setDeviceInfo(
        DeviceInfo.Builder builderForValue) {
      // build() takes a snapshot of the builder, so later changes to that builder are not
      // reflected in the stored payload.
      msgPayload_ = builderForValue.build();
      msgPayloadCase_ = 5;
    }
    /**
     * <pre>
     *设备信息
     * </pre>
     *
     * <code>.aclink.DeviceInfo device_info = 5;</code>
     */
    @SuppressWarnings("unchecked")
    private void mergeDeviceInfo(DeviceInfo value) {
      // Merges field by field only when a DeviceInfo is already present and is not the shared
      // default, which is checked by reference. In every other case the argument replaces the slot
      // outright; for example, merging into a message that holds a LogInfo discards the LogInfo.
      if (msgPayloadCase_ == 5 &&
          msgPayload_ != DeviceInfo.getDefaultInstance()) {
        // Copies the current payload into a fresh builder and merges the argument over it, so
        // neither the existing object nor the argument is modified. buildPartial skips the
        // initialisation check.
        msgPayload_ = DeviceInfo.newBuilder((DeviceInfo) msgPayload_)
            .mergeFrom(value).buildPartial();
      } else {
        msgPayload_ = value;
      }
      msgPayloadCase_ = 5;
    }
    /**
     * <pre>
     *设备信息
     * </pre>
     *
     * <code>.aclink.DeviceInfo device_info = 5;</code>
     */
    private void clearDeviceInfo() {
      // Does nothing unless device_info is the current case; calling it while a log_info payload
      // is set leaves that payload in place.
      if (msgPayloadCase_ == 5) {
        msgPayloadCase_ = 0;
        msgPayload_ = null;
      }
    }

    /**
     * <pre>
     * OTA 更新信息
     * </pre>
     *
     * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
     */
    public FirmwareUpgradeRequest getFirmwareUpgradeRequest() {
      // Returns the stored request only when case 9 is set, and the shared empty default
      // otherwise.
      if (msgPayloadCase_ == 9) {
         return (FirmwareUpgradeRequest) msgPayload_;
      }
      return FirmwareUpgradeRequest.getDefaultInstance();
    }
    /**
     * <pre>
     * OTA 更新信息
     * </pre>
     *
     * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
     */
    private void setFirmwareUpgradeRequest(FirmwareUpgradeRequest value) {
      // Rejects null before touching the slot.
      if (value == null) {
        throw new NullPointerException();
      }
      // Any previous payload of another kind is overwritten, and the case becomes 9.
      msgPayload_ = value;
      msgPayloadCase_ = 9;
    }
    /**
     * <pre>
     * OTA 更新信息
     * </pre>
     *
     * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
     */
    private void setFirmwareUpgradeRequest(
        FirmwareUpgradeRequest.Builder builderForValue) {
      // Stores a snapshot built from the given builder; a null builder fails on the build() call.
      msgPayload_ = builderForValue.build();
      msgPayloadCase_ = 9;
    }
    /**
     * <pre>
     * OTA 更新信息
     * </pre>
     *
     * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
     */
    @SuppressWarnings("unchecked")
    private void mergeFirmwareUpgradeRequest(FirmwareUpgradeRequest value) {
      // Field-level merge only when a non-default request is already stored under case 9;
      // otherwise the argument simply takes the slot.
      if (msgPayloadCase_ == 9 &&
          msgPayload_ != FirmwareUpgradeRequest.getDefaultInstance()) {
        msgPayload_ = FirmwareUpgradeRequest.newBuilder((FirmwareUpgradeRequest) msgPayload_)
            .mergeFrom(value).buildPartial();
      } else {
        msgPayload_ = value;
      }
      msgPayloadCase_ = 9;
    }
    /**
     * <pre>
     * OTA 更新信息
     * </pre>
     *
     * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
     */
    private void clearFirmwareUpgradeRequest() {
      // Leaves the slot alone unless it currently holds a firmware upgrade request.
      if (msgPayloadCase_ == 9) {
        msgPayloadCase_ = 0;
        msgPayload_ = null;
      }
    }

    /**
     * <pre>
     * OTA 更新信息
     * </pre>
     *
     * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
     */
    public FirmwareUpgradeResponse getFirmwareUpgradeResponse() {
      // Case 10 returns the stored response; any other case returns the shared default, which is
      // indistinguishable from an empty response because the type has no fields.
      if (msgPayloadCase_ == 10) {
         return (FirmwareUpgradeResponse) msgPayload_;
      }
      return FirmwareUpgradeResponse.getDefaultInstance();
    }
    /**
     * <pre>
     * OTA 更新信息
     * </pre>
     *
     * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
     */
    private void setFirmwareUpgradeResponse(FirmwareUpgradeResponse value) {
      // Null is rejected, so the slot cannot end up with case 10 and a null payload through this
      // path.
      if (value == null) {
        throw new NullPointerException();
      }
      // Overwrites whatever payload was held and switches the case to 10.
      msgPayload_ = value;
      msgPayloadCase_ = 10;
    }
    /**
     * <pre>
     * OTA 更新信息
     * </pre>
     *
     * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
     */
    private void setFirmwareUpgradeResponse(
        FirmwareUpgradeResponse.Builder builderForValue) {
      msgPayload_ = builderForValue.build();
      msgPayloadCase_ = 10;
    }
    /**
     * <pre>
     * OTA 更新信息
     * </pre>
     *
     * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
     */
    @SuppressWarnings("unchecked")
    private void mergeFirmwareUpgradeResponse(FirmwareUpgradeResponse value) {
      // The type has no fields, so a field-level merge copies nothing; the practical effect of
      // either branch is to set case 10.
      if (msgPayloadCase_ == 10 &&
          msgPayload_ != FirmwareUpgradeResponse.getDefaultInstance()) {
        msgPayload_ = FirmwareUpgradeResponse.newBuilder((FirmwareUpgradeResponse) msgPayload_)
            .mergeFrom(value).buildPartial();
      } else {
        msgPayload_ = value;
      }
      msgPayloadCase_ = 10;
    }
    /**
     * <pre>
     * OTA 更新信息
     * </pre>
     *
     * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
     */
    private void clearFirmwareUpgradeResponse() {
      // Only clears when case 10 is current.
      if (msgPayloadCase_ == 10) {
        msgPayloadCase_ = 0;
        msgPayload_ = null;
      }
    }

    /**
     * <pre>
     * 日志信息
     * </pre>
     *
     * <code>.aclink.LogInfo log_info = 11;</code>
     */
    public LogInfo getLogInfo() {
      // Case 11 yields the stored log page; otherwise the shared default, whose log list is empty.
      if (msgPayloadCase_ == 11) {
         return (LogInfo) msgPayload_;
      }
      return LogInfo.getDefaultInstance();
    }
    /**
     * <pre>
     * 日志信息
     * </pre>
     *
     * <code>.aclink.LogInfo log_info = 11;</code>
     */
    private void setLogInfo(LogInfo value) {
      // Null check happens before assignment, so a failed call keeps the old payload.
      if (value == null) {
        throw new NullPointerException();
      }
      // Setting a log page discards any device info or firmware payload previously in the slot.
      msgPayload_ = value;
      msgPayloadCase_ = 11;
    }
    /**
     * <pre>
     * 日志信息
     * </pre>
     *
     * <code>.aclink.LogInfo log_info = 11;</code>
     */
    private void setLogInfo(
        LogInfo.Builder builderForValue) {
      // build() snapshots the builder's list, so entries added to it afterwards do not appear
      // here.
      msgPayload_ = builderForValue.build();
      msgPayloadCase_ = 11;
    }
    /**
     * <pre>
     * 日志信息
     * </pre>
     *
     * <code>.aclink.LogInfo log_info = 11;</code>
     */
    @SuppressWarnings("unchecked")
    private void mergeLogInfo(LogInfo value) {
      // When a non-default LogInfo is already held, merging appends the argument's entries to the
      // existing list and takes its non-zero scalars; otherwise the argument replaces the slot.
      if (msgPayloadCase_ == 11 &&
          msgPayload_ != LogInfo.getDefaultInstance()) {
        msgPayload_ = LogInfo.newBuilder((LogInfo) msgPayload_)
            .mergeFrom(value).buildPartial();
      } else {
        msgPayload_ = value;
      }
      msgPayloadCase_ = 11;
    }
    /**
     * <pre>
     * 日志信息
     * </pre>
     *
     * <code>.aclink.LogInfo log_info = 11;</code>
     */
    private void clearLogInfo() {
      // Only clears when case 11 is current.
      if (msgPayloadCase_ == 11) {
        msgPayloadCase_ = 0;
        msgPayload_ = null;
      }
    }

    /**
     * Writes the set fields in ascending field number order and skips defaults. The tests here
     * must match those in getSerializedSize, because the runtime sizes nested messages from
     * getSerializedSize before writing them.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Zero means unset. A value such as 100 produces the tag byte 13 followed by four
      // little-endian bytes.
      if (expiredTime_ != 0) {
        output.writeFixed32(1, expiredTime_);
      }
      // AC_NONE's number is 0, so a zero code is not written; any other number, including unknown
      // ones, is written as a varint.
      if (errorCode_ != AclinkErrorCode.AC_NONE.getNumber()) {
        output.writeEnum(2, errorCode_);
      }
      // Because msgPayloadCase_ holds a single value, at most one of these four blocks writes
      // anything.
      if (msgPayloadCase_ == 5) {
        output.writeMessage(5, (DeviceInfo) msgPayload_);
      }
      if (msgPayloadCase_ == 9) {
        output.writeMessage(9, (FirmwareUpgradeRequest) msgPayload_);
      }
      if (msgPayloadCase_ == 10) {
        // A response payload has no fields, yet it is still written, as tag 82 followed by a zero
        // length, so a reader can see that case 10 was chosen.
        output.writeMessage(10, (FirmwareUpgradeResponse) msgPayload_);
      }
      if (msgPayloadCase_ == 11) {
        output.writeMessage(11, (LogInfo) msgPayload_);
      }
    }

    /**
     * Computes the encoded length once and caches it in memoizedSerializedSize, where -1 means not
     * yet computed. Builders copy on write, so a message whose size has already been cached is not
     * altered through them afterwards.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // A cached value is returned without recomputing; 0 is a valid cached size for a message
      // with nothing set.
      if (size != -1) return size;

      size = 0;
      // A set expiry always costs 5 bytes, one tag byte and four data bytes, whatever its value.
      if (expiredTime_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(1, expiredTime_);
      }
      // Costs one tag byte plus the varint length of the number. AC_OK (1) takes 2 bytes in all,
      // 512 takes 3, 65535 takes 4, and a negative number takes 11.
      if (errorCode_ != AclinkErrorCode.AC_NONE.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, errorCode_);
      }
      // Each payload costs its tag byte, the varint of its length and its own size; a 20-byte
      // DeviceInfo therefore adds 22 bytes.
      if (msgPayloadCase_ == 5) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, (DeviceInfo) msgPayload_);
      }
      if (msgPayloadCase_ == 9) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, (FirmwareUpgradeRequest) msgPayload_);
      }
      // An empty response still adds 2 bytes: the tag and a zero length.
      if (msgPayloadCase_ == 10) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, (FirmwareUpgradeResponse) msgPayload_);
      }
      if (msgPayloadCase_ == 11) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, (LogInfo) msgPayload_);
      }
      // Caches the total; with an expiry and AC_OK set and no payload, the cached size is 5 + 2 =
      // 7.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Like every parse entry point here, delegates to the runtime with DEFAULT_INSTANCE as
     * prototype. The runtime creates a fresh instance, fills it through
     * dynamicMethod(MERGE_FROM_STREAM) and freezes it; empty input therefore yields a message with
     * every field at its default.
     */
    public static AclinkMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Same as the single-argument form, but passes the registry through; no extensions are
     * declared for these types.
     */
    public static AclinkMessage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses a whole byte array; it throws InvalidProtocolBufferException on malformed data and
     * does not return a partial message.
     */
    public static AclinkMessage parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AclinkMessage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message, so any bytes following the message are treated
     * as part of it.
     */
    public static AclinkMessage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AclinkMessage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix and reads exactly that many bytes, which allows several
     * messages to be stored back to back in one stream; it returns null when the stream is already
     * at its end.
     */
    public static AclinkMessage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AclinkMessage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads until the CodedInputStream reports tag 0, that is, end of input or the end of a pushed
     * limit.
     */
    public static AclinkMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AclinkMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts a builder from the shared default, so every field begins at zero, false or empty and
     * no payload is set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-default fields and its payload into a fresh builder; the
     * prototype itself is left unchanged.
     */
    public static Builder newBuilder(AclinkMessage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <p>
     ***下发指令
     * </p>
     *
     * Protobuf type {@code aclink.AclinkMessage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AclinkMessage, Builder> implements
        // @@protoc_insertion_point(builder_implements:aclink.AclinkMessage)
        AclinkMessageOrBuilder {
      // Construct using com.taltevo.android.aclink.proto.AclinkProtos.AclinkMessage.newBuilder()
      private Builder() {
        // The runtime keeps the default as a prototype and gives the builder a fresh mutable
        // instance to work on.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>fixed32 expired_time = 1;</code>
       */
      public int getExpiredTime() {
        // Reads the builder's current instance directly, with no copy.
        return instance.getExpiredTime();
      }
      /**
       * <code>fixed32 expired_time = 1;</code>
       */
      public Builder setExpiredTime(int value) {
        // copyOnWrite must run before each mutation: if build() has already handed out the current
        // instance, a copy is made, so the built message does not change when the builder is
        // reused.
        copyOnWrite();
        // Delegates to the message's private setter, which is the only setter for this field; the
        // builder adds nothing except the copy step and chaining.
        instance.setExpiredTime(value);
        return this;
      }
      /**
       * <code>fixed32 expired_time = 1;</code>
       */
      public Builder clearExpiredTime() {
        // Resets to zero on a copy when needed; afterwards the field is absent from the output.
        copyOnWrite();
        instance.clearExpiredTime();
        return this;
      }

      /**
       * <pre>
       *错误码
       * </pre>
       *
       * <code>.aclink.AclinkErrorCode error_code = 2;</code>
       */
      public int getErrorCodeValue() {
        // Raw number, so unknown codes can be inspected here even though getErrorCode reports them
        // only as UNRECOGNIZED.
        return instance.getErrorCodeValue();
      }
      /**
       * <pre>
       *错误码
       * </pre>
       *
       * <code>.aclink.AclinkErrorCode error_code = 2;</code>
       */
      public Builder setErrorCodeValue(int value) {
        // Allows numbers with no constant, such as 1000; they are written as given.
        copyOnWrite();
        instance.setErrorCodeValue(value);
        return this;
      }
      /**
       * <pre>
       *错误码
       * </pre>
       *
       * <code>.aclink.AclinkErrorCode error_code = 2;</code>
       */
      public AclinkErrorCode getErrorCode() {
        return instance.getErrorCode();
      }
      /**
       * <pre>
       *错误码
       * </pre>
       *
       * <code>.aclink.AclinkErrorCode error_code = 2;</code>
       */
      public Builder setErrorCode(AclinkErrorCode value) {
        // The copy happens before the null check inside setErrorCode, so a null argument throws
        // only after the builder may already have taken its own copy; its field values are
        // unchanged.
        copyOnWrite();
        instance.setErrorCode(value);
        return this;
      }
      /**
       * <pre>
       *错误码
       * </pre>
       *
       * <code>.aclink.AclinkErrorCode error_code = 2;</code>
       */
      public Builder clearErrorCode() {
        copyOnWrite();
        instance.clearErrorCode();
        return this;
      }

      /**
       * <pre>
       *设备信息
       * </pre>
       *
       * <code>.aclink.DeviceInfo device_info = 5;</code>
       */
      public DeviceInfo getDeviceInfo() {
        // Returns the shared empty DeviceInfo when another payload, or none, is set.
        return instance.getDeviceInfo();
      }
      /**
       * <pre>
       *设备信息
       * </pre>
       *
       * <code>.aclink.DeviceInfo device_info = 5;</code>
       */
      public Builder setDeviceInfo(DeviceInfo value) {
        // Setting device info switches the case to 5 and drops any other payload.
        copyOnWrite();
        instance.setDeviceInfo(value);
        return this;
        }
      /**
       * <pre>
       *设备信息
       * </pre>
       *
       * <code>.aclink.DeviceInfo device_info = 5;</code>
       */
      public Builder setDeviceInfo(
          DeviceInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setDeviceInfo(builderForValue);
        return this;
      }
      /**
       * <pre>
       *设备信息
       * </pre>
       *
       * <code>.aclink.DeviceInfo device_info = 5;</code>
       */
      public Builder mergeDeviceInfo(DeviceInfo value) {
        // See the message-level mergeDeviceInfo: a field merge happens only if a non-default
        // DeviceInfo is already present.
        copyOnWrite();
        instance.mergeDeviceInfo(value);
        return this;
      }
      /**
       * <pre>
       *设备信息
       * </pre>
       *
       * <code>.aclink.DeviceInfo device_info = 5;</code>
       */
      public Builder clearDeviceInfo() {
        // Leaves other payload kinds untouched.
        copyOnWrite();
        instance.clearDeviceInfo();
        return this;
      }

      /**
       * <pre>
       * OTA 更新信息
       * </pre>
       *
       * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
       */
      public FirmwareUpgradeRequest getFirmwareUpgradeRequest() {
        return instance.getFirmwareUpgradeRequest();
      }
      /**
       * <pre>
       * OTA 更新信息
       * </pre>
       *
       * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
       */
      public Builder setFirmwareUpgradeRequest(FirmwareUpgradeRequest value) {
        // Replaces any payload and sets case 9.
        copyOnWrite();
        instance.setFirmwareUpgradeRequest(value);
        return this;
        }
      /**
       * <pre>
       * OTA 更新信息
       * </pre>
       *
       * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
       */
      public Builder setFirmwareUpgradeRequest(
          FirmwareUpgradeRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setFirmwareUpgradeRequest(builderForValue);
        return this;
      }
      /**
       * <pre>
       * OTA 更新信息
       * </pre>
       *
       * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
       */
      public Builder mergeFirmwareUpgradeRequest(FirmwareUpgradeRequest value) {
        // Merges into an existing non-default request, or replaces the slot otherwise.
        copyOnWrite();
        instance.mergeFirmwareUpgradeRequest(value);
        return this;
      }
      /**
       * <pre>
       * OTA 更新信息
       * </pre>
       *
       * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
       */
      public Builder clearFirmwareUpgradeRequest() {
        // Acts only if the current case is 9.
        copyOnWrite();
        instance.clearFirmwareUpgradeRequest();
        return this;
      }

      /**
       * <pre>
       * OTA 更新信息
       * </pre>
       *
       * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
       */
      public FirmwareUpgradeResponse getFirmwareUpgradeResponse() {
        return instance.getFirmwareUpgradeResponse();
      }
      /**
       * <pre>
       * OTA 更新信息
       * </pre>
       *
       * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
       */
      public Builder setFirmwareUpgradeResponse(FirmwareUpgradeResponse value) {
        // Selects case 10 with the given empty response, dropping any other payload.
        copyOnWrite();
        instance.setFirmwareUpgradeResponse(value);
        return this;
        }
      /**
       * <pre>
       * OTA 更新信息
       * </pre>
       *
       * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
       */
      public Builder setFirmwareUpgradeResponse(
          FirmwareUpgradeResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setFirmwareUpgradeResponse(builderForValue);
        return this;
      }
      /**
       * <pre>
       * OTA 更新信息
       * </pre>
       *
       * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
       */
      public Builder mergeFirmwareUpgradeResponse(FirmwareUpgradeResponse value) {
        copyOnWrite();
        instance.mergeFirmwareUpgradeResponse(value);
        return this;
      }
      /**
       * <pre>
       * OTA 更新信息
       * </pre>
       *
       * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
       */
      public Builder clearFirmwareUpgradeResponse() {
        // Only resets the slot when case 10 is current.
        copyOnWrite();
        instance.clearFirmwareUpgradeResponse();
        return this;
      }

      /**
       * <pre>
       * 日志信息
       * </pre>
       *
       * <code>.aclink.LogInfo log_info = 11;</code>
       */
      public LogInfo getLogInfo() {
        return instance.getLogInfo();
      }
      /**
       * <pre>
       * 日志信息
       * </pre>
       *
       * <code>.aclink.LogInfo log_info = 11;</code>
       */
      public Builder setLogInfo(LogInfo value) {
        // Selects case 11 with the given page, dropping any other payload.
        copyOnWrite();
        instance.setLogInfo(value);
        return this;
        }
      /**
       * <pre>
       * 日志信息
       * </pre>
       *
       * <code>.aclink.LogInfo log_info = 11;</code>
       */
      public Builder setLogInfo(
          LogInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setLogInfo(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 日志信息
       * </pre>
       *
       * <code>.aclink.LogInfo log_info = 11;</code>
       */
      public Builder mergeLogInfo(LogInfo value) {
        // Appends log entries when a LogInfo is already present; otherwise it stores the argument.
        copyOnWrite();
        instance.mergeLogInfo(value);
        return this;
      }
      /**
       * <pre>
       * 日志信息
       * </pre>
       *
       * <code>.aclink.LogInfo log_info = 11;</code>
       */
      public Builder clearLogInfo() {
        // Only clears when case 11 is current.
        copyOnWrite();
        instance.clearLogInfo();
        return this;
      }
      public MsgPayloadCase
          getMsgPayloadCase() {
        // Reports the case of the builder's working instance; it reflects every set or clear made
        // so far.
        return instance.getMsgPayloadCase();
      }

      /**
       * Clears the payload whatever its kind, unlike the per-member clears.
       */
      public Builder clearMsgPayload() {
        copyOnWrite();
        instance.clearMsgPayload();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:aclink.AclinkMessage)
    }
    /**
     * The single hook through which the runtime asks for instances, builders, merging, freezing,
     * stream parsing, the default instance and the parser. Each case reads only the arguments that
     * case needs, and any code not handled throws.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        // Gives a blank mutable instance, which parsing and builders fill.
        case NEW_MUTABLE_INSTANCE: {
          return new AclinkMessage();
        }
        // Any non-null reply marks the message as initialized; none of its fields is checked
        // because none is required.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze here: the fields are ints and the payload, which is already immutable
        // once built or parsed.
        case MAKE_IMMUTABLE: {
          return null;
        }
        // A builder bound to DEFAULT_INSTANCE; the runtime then merges the current message into it
        // for toBuilder.
        case NEW_BUILDER: {
          return new Builder();
        }
        // The runtime passes a Visitor that walks field pairs for merging and for comparison or
        // hashing. With the merging visitor, a non-zero value in other replaces this one and a
        // zero leaves this one unchanged.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AclinkMessage other = (AclinkMessage) arg1;
          // The presence flags are value != 0. For example, merging other.expiredTime_ 500 into
          // 100 gives 500, while merging 0 into 100 keeps 100.
          expiredTime_ = visitor.visitInt(expiredTime_ != 0, expiredTime_,
              other.expiredTime_ != 0, other.expiredTime_);
          // Zero, AC_NONE, cannot overwrite a set code by merging, since the flag treats it as
          // absent.
          errorCode_ = visitor.visitInt(errorCode_ != 0, errorCode_,
              other.errorCode_ != 0, other.errorCode_);
          // Switches on other's case: only the payload kind other holds is visited, and the flag
          // says whether this side holds the same kind.
          switch (other.getMsgPayloadCase()) {
            case DEVICE_INFO: {
              // When both sides hold device info, the merging visitor merges them; when this side
              // holds another kind or none, other's payload is taken as it is.
              msgPayload_ = visitor.visitOneofMessage(
                  msgPayloadCase_ == 5, msgPayload_, other.msgPayload_);
              break;
            }
            case FIRMWARE_UPGRADE_REQUEST: {
              msgPayload_ = visitor.visitOneofMessage(
                  msgPayloadCase_ == 9, msgPayload_, other.msgPayload_);
              break;
            }
            case FIRMWARE_UPGRADE_RESPONSE: {
              msgPayload_ = visitor.visitOneofMessage(
                  msgPayloadCase_ == 10, msgPayload_, other.msgPayload_);
              break;
            }
            case LOG_INFO: {
              msgPayload_ = visitor.visitOneofMessage(
                  msgPayloadCase_ == 11, msgPayload_, other.msgPayload_);
              break;
            }
            case MSGPAYLOAD_NOT_SET: {
              // When other has no payload, merging leaves this one's payload as it was; the flag
              // matters only to the comparing visitors.
              visitor.visitOneofNotSet(msgPayloadCase_ != 0);
              break;
            }
          }
          // visitOneofMessage returns only the payload object, so after a merge the case number
          // has to be copied separately to keep case and payload in step.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            // Copying only when other has a payload keeps this side's case when other has none.
            if (other.msgPayloadCase_ != 0) {
              msgPayloadCase_ = other.msgPayloadCase_;
            }
          }
          return this;
        }
        // Parses fields from the stream into this instance, which must still be mutable. Each tag
        // is the field number shifted left by three, combined with the wire type; fields absent
        // from the input keep their current values.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at the end of the input or at a pushed limit, which ends the
              // loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields, and known fields sent with an unexpected wire type, are
                  // skipped and not kept. skipField returns false for an end-group tag, which also
                  // stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 13 is field 1 with wire type 5 (1 << 3 | 5), a four-byte fixed32. If the
                // same field arrives as a varint (tag 8), it goes to the default branch and is
                // dropped.
                case 13: {
                  expiredTime_ = input.readFixed32();
                  break;
                }
                // Tag 16 is field 2 as a varint. The raw number is stored without checking it
                // against AclinkErrorCode, so unknown codes are kept.
                case 16: {
                  int rawValue = input.readEnum();

                  errorCode_ = rawValue;
                  break;
                }
                // Tag 42 is field 5, length-delimited. If device info is already present, for
                // example from an earlier occurrence in the same input, the new bytes are merged
                // into it rather than replacing it.
                case 42: {
                  DeviceInfo.Builder subBuilder = null;
                  if (msgPayloadCase_ == 5) {
                    subBuilder = ((DeviceInfo) msgPayload_).toBuilder();
                  }
                  // The nested message is parsed on its own first, and the old payload is then
                  // rebuilt with it merged on top.
                  msgPayload_ =
                      input.readMessage(DeviceInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((DeviceInfo) msgPayload_);
                    msgPayload_ = subBuilder.buildPartial();
                  }
                  // The case is set after the payload, so case 5 never pairs with an unparsed
                  // payload on the success path.
                  msgPayloadCase_ = 5;
                  break;
                }
                // Tag 74 is field 9, length-delimited; a repeat merges into the previous request,
                // while a different earlier payload is simply replaced.
                case 74: {
                  FirmwareUpgradeRequest.Builder subBuilder = null;
                  if (msgPayloadCase_ == 9) {
                    subBuilder = ((FirmwareUpgradeRequest) msgPayload_).toBuilder();
                  }
                  msgPayload_ =
                      input.readMessage(FirmwareUpgradeRequest.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((FirmwareUpgradeRequest) msgPayload_);
                    msgPayload_ = subBuilder.buildPartial();
                  }
                  msgPayloadCase_ = 9;
                  break;
                }
                // Tag 82 is field 10, length-delimited; the payload has no fields, so only the
                // case change matters.
                case 82: {
                  FirmwareUpgradeResponse.Builder subBuilder = null;
                  if (msgPayloadCase_ == 10) {
                    subBuilder = ((FirmwareUpgradeResponse) msgPayload_).toBuilder();
                  }
                  msgPayload_ =
                      input.readMessage(FirmwareUpgradeResponse.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((FirmwareUpgradeResponse) msgPayload_);
                    msgPayload_ = subBuilder.buildPartial();
                  }
                  msgPayloadCase_ = 10;
                  break;
                }
                // Tag 90 is field 11, length-delimited; a second occurrence appends its log
                // entries to those already read.
                case 90: {
                  LogInfo.Builder subBuilder = null;
                  if (msgPayloadCase_ == 11) {
                    subBuilder = ((LogInfo) msgPayload_).toBuilder();
                  }
                  msgPayload_ =
                      input.readMessage(LogInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((LogInfo) msgPayload_);
                    msgPayload_ = subBuilder.buildPartial();
                  }
                  msgPayloadCase_ = 11;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave it wrapped in
            // RuntimeException, carrying the partly filled message through setUnfinishedMessage.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Plain I/O failures, such as a stream that closes early, are turned into
            // InvalidProtocolBufferException with the same message, so callers handle a single
            // exception type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by fall-through when MERGE_FROM_STREAM finishes, because that case has no
        // return; the runtime ignores the value returned from the merge.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The parser is created lazily with double-checked locking: the volatile field is read
          // without a lock, and it is checked again under the class lock so that concurrent first
          // calls create a single parser.
          if (PARSER == null) {    synchronized (AclinkMessage.class) {
              if (PARSER == null) {
                // The parser produces new messages by asking DEFAULT_INSTANCE for mutable
                // instances and merging stream data into them.
                PARSER =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached only by a MethodToInvoke code that none of the cases above handles.
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:aclink.AclinkMessage)
    public static final AclinkMessage DEFAULT_INSTANCE;
    static {
      // Built once when the class loads and frozen immediately. It is then shared by
      // getDefaultInstance, the empty-payload getters, newBuilder and every parse entry point.
      DEFAULT_INSTANCE = new AclinkMessage();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AclinkMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Assigned on the first GET_PARSER request. Being volatile makes the unlocked read in
     * dynamicMethod see a fully built parser.
     */
    public static volatile com.google.protobuf.Parser<AclinkMessage> PARSER;

    public static com.google.protobuf.Parser<AclinkMessage> parser() {
      // Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so the lazy
      // creation above runs on the first call.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by DeviceInfo and its Builder; the byte fields are exposed as
   * ByteString, and the caller chooses how to decode them.
   */
  public interface DeviceInfoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:aclink.DeviceInfo)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *当前时间
     * </pre>
     *
     * <code>fixed32 current_time = 1;</code>
     */
    int getCurrentTime();

    /**
     * <pre>
     * 设备名
     * </pre>
     *
     * <code>bytes device_name = 2;</code>
     */
    com.google.protobuf.ByteString getDeviceName();

    /**
     * <pre>
     * ALID 信息
     * </pre>
     *
     * <code>bytes alid = 3;</code>
     */
    com.google.protobuf.ByteString getAlid();

    /**
     * <pre>
     * RSA公钥
     * </pre>
     *
     * <code>bytes rsa_public_key = 4;</code>
     */
    com.google.protobuf.ByteString getRsaPublicKey();

    /**
     * <pre>
     * 标识设备的MAC
     * </pre>
     *
     * <code>bytes ble_mac = 5;</code>
     */
    com.google.protobuf.ByteString getBleMac();

    /**
     * <pre>
     * WS 链接的URL
     * </pre>
     *
     * <code>bytes ws_server_url = 6;</code>
     */
    com.google.protobuf.ByteString getWsServerUrl();

    /**
     * <pre>
     * 开门通道一信号发出时长
     * </pre>
     *
     * <code>uint32 signal1_duration_time = 7;</code>
     */
    int getSignal1DurationTime();

    /**
     * <pre>
     * 开门通道二信号发出时长
     * </pre>
     *
     * <code>uint32 signal2_duration_time = 8;</code>
     */
    int getSignal2DurationTime();

    /**
     * <pre>
     * 蓝牙程序版本信息
     * </pre>
     *
     * <code>bytes ble_app_version = 9;</code>
     */
    com.google.protobuf.ByteString getBleAppVersion();

    /**
     * <pre>
     * WIFI 程序版本信息
     * </pre>
     *
     * <code>bytes wifi_app_version = 10;</code>
     */
    com.google.protobuf.ByteString getWifiAppVersion();

    /**
     * <pre>
     * WIFI 系统版本信息
     * </pre>
     *
     * <code>bytes wifi_system_version = 11;</code>
     */
    com.google.protobuf.ByteString getWifiSystemVersion();

    /**
     * <pre>
     * 是否启用wifi 连接网关
     * </pre>
     *
     * <code>bool wifi_gateway_enable = 12;</code>
     */
    boolean getWifiGatewayEnable();

    /**
     * <pre>
     * 网关WIFI账号
     * </pre>
     *
     * <code>bytes wifi_gateway_ssid = 13;</code>
     */
    com.google.protobuf.ByteString getWifiGatewaySsid();

    /**
     * <pre>
     * 网关WIFI密码
     * </pre>
     *
     * <code>bytes wifi_gateway_password = 14;</code>
     */
    com.google.protobuf.ByteString getWifiGatewayPassword();

    /**
     * <pre>
     * 是否启动wifi 自身服务
     * </pre>
     *
     * <code>bool wifi_self_enable = 16;</code>
     */
    boolean getWifiSelfEnable();

    /**
     * <pre>
     * 自身WIFI服务密码
     * </pre>
     *
     * <code>bytes wifi_self_password = 18;</code>
     */
    com.google.protobuf.ByteString getWifiSelfPassword();

    /**
     * <pre>
     *WS AES Key
     * </pre>
     *
     * <code>bytes ws_aes_key = 19;</code>
     */
    com.google.protobuf.ByteString getWsAesKey();
  }
  /**
   * <p>
   **设备信息
   * </p>
   *
   * Protobuf type {@code aclink.DeviceInfo}
   */
  public  static final class DeviceInfo extends
      com.google.protobuf.GeneratedMessageLite<
          DeviceInfo, DeviceInfo.Builder> implements
      // @@protoc_insertion_point(message_implements:aclink.DeviceInfo)
      DeviceInfoOrBuilder {
    /**
     * Every byte field starts as ByteString.EMPTY rather than null. The getters and writeTo call
     * isEmpty on them, and the clear methods restore the default instance's EMPTY.
     */
    public DeviceInfo() {
      deviceName_ = com.google.protobuf.ByteString.EMPTY;
      alid_ = com.google.protobuf.ByteString.EMPTY;
      rsaPublicKey_ = com.google.protobuf.ByteString.EMPTY;
      bleMac_ = com.google.protobuf.ByteString.EMPTY;
      wsServerUrl_ = com.google.protobuf.ByteString.EMPTY;
      bleAppVersion_ = com.google.protobuf.ByteString.EMPTY;
      wifiAppVersion_ = com.google.protobuf.ByteString.EMPTY;
      wifiSystemVersion_ = com.google.protobuf.ByteString.EMPTY;
      wifiGatewaySsid_ = com.google.protobuf.ByteString.EMPTY;
      wifiGatewayPassword_ = com.google.protobuf.ByteString.EMPTY;
      wifiSelfPassword_ = com.google.protobuf.ByteString.EMPTY;
      wsAesKey_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static final int CURRENT_TIME_FIELD_NUMBER = 1;
    /**
     * Fixed32 on the wire, held in a signed int; zero is treated as unset and omitted.
     */
    public int currentTime_;
    /**
     * <pre>
     *当前时间
     * </pre>
     *
     * <code>fixed32 current_time = 1;</code>
     */
    public int getCurrentTime() {
      return currentTime_;
    }
    /**
     * <pre>
     *当前时间
     * </pre>
     *
     * <code>fixed32 current_time = 1;</code>
     */
    private void setCurrentTime(int value) {

      currentTime_ = value;
    }
    /**
     * <pre>
     *当前时间
     * </pre>
     *
     * <code>fixed32 current_time = 1;</code>
     */
    private void clearCurrentTime() {

      currentTime_ = 0;
    }

    public static final int DEVICE_NAME_FIELD_NUMBER = 2;
    /**
     * Raw bytes with no fixed text encoding; the setter accepts any non-null ByteString, including
     * an empty one, which is then omitted on output.
     */
    public com.google.protobuf.ByteString deviceName_;
    /**
     * <pre>
     * 设备名
     * </pre>
     *
     * <code>bytes device_name = 2;</code>
     */
    public com.google.protobuf.ByteString getDeviceName() {
      return deviceName_;
    }
    /**
     * <pre>
     * 设备名
     * </pre>
     *
     * <code>bytes device_name = 2;</code>
     */
    private void setDeviceName(com.google.protobuf.ByteString value) {
      // Null is rejected so the field always holds some ByteString and writeTo's isEmpty call
      // cannot fail through this setter.
      if (value == null) {
    throw new NullPointerException();
  }

      deviceName_ = value;
    }
    /**
     * <pre>
     * 设备名
     * </pre>
     *
     * <code>bytes device_name = 2;</code>
     */
    private void clearDeviceName() {

      // Restores the default instance's value, which is ByteString.EMPTY as set in its
      // constructor.
      deviceName_ = getDefaultInstance().getDeviceName();
    }

    public static final int ALID_FIELD_NUMBER = 3;
    public com.google.protobuf.ByteString alid_;
    /**
     * <pre>
     * ALID 信息
     * </pre>
     *
     * <code>bytes alid = 3;</code>
     */
    public com.google.protobuf.ByteString getAlid() {
      return alid_;
    }
    /**
     * <pre>
     * ALID 信息
     * </pre>
     *
     * <code>bytes alid = 3;</code>
     */
    private void setAlid(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      alid_ = value;
    }
    /**
     * <pre>
     * ALID 信息
     * </pre>
     *
     * <code>bytes alid = 3;</code>
     */
    private void clearAlid() {

      alid_ = getDefaultInstance().getAlid();
    }

    public static final int RSA_PUBLIC_KEY_FIELD_NUMBER = 4;
    /**
     * Stored as opaque bytes; nothing in this message parses or checks the key.
     */
    public com.google.protobuf.ByteString rsaPublicKey_;
    /**
     * <pre>
     * RSA公钥
     * </pre>
     *
     * <code>bytes rsa_public_key = 4;</code>
     */
    public com.google.protobuf.ByteString getRsaPublicKey() {
      return rsaPublicKey_;
    }
    /**
     * <pre>
     * RSA公钥
     * </pre>
     *
     * <code>bytes rsa_public_key = 4;</code>
     */
    private void setRsaPublicKey(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      rsaPublicKey_ = value;
    }
    /**
     * <pre>
     * RSA公钥
     * </pre>
     *
     * <code>bytes rsa_public_key = 4;</code>
     */
    private void clearRsaPublicKey() {

      rsaPublicKey_ = getDefaultInstance().getRsaPublicKey();
    }

    public static final int BLE_MAC_FIELD_NUMBER = 5;
    public com.google.protobuf.ByteString bleMac_;
    /**
     * <pre>
     * 标识设备的MAC
     * </pre>
     *
     * <code>bytes ble_mac = 5;</code>
     */
    public com.google.protobuf.ByteString getBleMac() {
      return bleMac_;
    }
    /**
     * <pre>
     * 标识设备的MAC
     * </pre>
     *
     * <code>bytes ble_mac = 5;</code>
     */
    private void setBleMac(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      bleMac_ = value;
    }
    /**
     * <pre>
     * 标识设备的MAC
     * </pre>
     *
     * <code>bytes ble_mac = 5;</code>
     */
    private void clearBleMac() {

      bleMac_ = getDefaultInstance().getBleMac();
    }

    public static final int WS_SERVER_URL_FIELD_NUMBER = 6;
    /**
     * Also kept as bytes rather than a String, so decoding into text is left to the caller.
     */
    public com.google.protobuf.ByteString wsServerUrl_;
    /**
     * <pre>
     * WS 链接的URL
     * </pre>
     *
     * <code>bytes ws_server_url = 6;</code>
     */
    public com.google.protobuf.ByteString getWsServerUrl() {
      return wsServerUrl_;
    }
    /**
     * <pre>
     * WS 链接的URL
     * </pre>
     *
     * <code>bytes ws_server_url = 6;</code>
     */
    private void setWsServerUrl(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      wsServerUrl_ = value;
    }
    /**
     * <pre>
     * WS 链接的URL
     * </pre>
     *
     * <code>bytes ws_server_url = 6;</code>
     */
    private void clearWsServerUrl() {

      wsServerUrl_ = getDefaultInstance().getWsServerUrl();
    }

    public static final int SIGNAL1_DURATION_TIME_FIELD_NUMBER = 7;
    /**
     * A uint32 on the wire kept in a signed int: 3000000000 reads back as a negative number, but
     * it is still written, because the test is != 0.
     */
    public int signal1DurationTime_;
    /**
     * <pre>
     * 开门通道一信号发出时长
     * </pre>
     *
     * <code>uint32 signal1_duration_time = 7;</code>
     */
    public int getSignal1DurationTime() {
      return signal1DurationTime_;
    }
    /**
     * <pre>
     * 开门通道一信号发出时长
     * </pre>
     *
     * <code>uint32 signal1_duration_time = 7;</code>
     */
    private void setSignal1DurationTime(int value) {

      signal1DurationTime_ = value;
    }
    /**
     * <pre>
     * 开门通道一信号发出时长
     * </pre>
     *
     * <code>uint32 signal1_duration_time = 7;</code>
     */
    private void clearSignal1DurationTime() {

      signal1DurationTime_ = 0;
    }

    public static final int SIGNAL2_DURATION_TIME_FIELD_NUMBER = 8;
    /**
     * Same rules as signal1DurationTime_: unsigned on the wire, signed in Java, and zero omitted.
     */
    public int signal2DurationTime_;
    /**
     * <pre>
     * 开门通道二信号发出时长
     * </pre>
     *
     * <code>uint32 signal2_duration_time = 8;</code>
     */
    public int getSignal2DurationTime() {
      return signal2DurationTime_;
    }
    /**
     * <pre>
     * 开门通道二信号发出时长
     * </pre>
     *
     * <code>uint32 signal2_duration_time = 8;</code>
     */
    private void setSignal2DurationTime(int value) {

      signal2DurationTime_ = value;
    }
    /**
     * <pre>
     * 开门通道二信号发出时长
     * </pre>
     *
     * <code>uint32 signal2_duration_time = 8;</code>
     */
    private void clearSignal2DurationTime() {

      signal2DurationTime_ = 0;
    }

    public static final int BLE_APP_VERSION_FIELD_NUMBER = 9;
    public com.google.protobuf.ByteString bleAppVersion_;
    /**
     * <pre>
     * 蓝牙程序版本信息
     * </pre>
     *
     * <code>bytes ble_app_version = 9;</code>
     */
    public com.google.protobuf.ByteString getBleAppVersion() {
      return bleAppVersion_;
    }
    /**
     * <pre>
     * 蓝牙程序版本信息
     * </pre>
     *
     * <code>bytes ble_app_version = 9;</code>
     */
    private void setBleAppVersion(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      bleAppVersion_ = value;
    }
    /**
     * <pre>
     * 蓝牙程序版本信息
     * </pre>
     *
     * <code>bytes ble_app_version = 9;</code>
     */
    private void clearBleAppVersion() {

      bleAppVersion_ = getDefaultInstance().getBleAppVersion();
    }

    public static final int WIFI_APP_VERSION_FIELD_NUMBER = 10;
    public com.google.protobuf.ByteString wifiAppVersion_;
    /**
     * <pre>
     * WIFI 程序版本信息
     * </pre>
     *
     * <code>bytes wifi_app_version = 10;</code>
     */
    public com.google.protobuf.ByteString getWifiAppVersion() {
      return wifiAppVersion_;
    }
    /**
     * <pre>
     * WIFI 程序版本信息
     * </pre>
     *
     * <code>bytes wifi_app_version = 10;</code>
     */
    private void setWifiAppVersion(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      wifiAppVersion_ = value;
    }
    /**
     * <pre>
     * WIFI 程序版本信息
     * </pre>
     *
     * <code>bytes wifi_app_version = 10;</code>
     */
    private void clearWifiAppVersion() {

      wifiAppVersion_ = getDefaultInstance().getWifiAppVersion();
    }

    public static final int WIFI_SYSTEM_VERSION_FIELD_NUMBER = 11;
    public com.google.protobuf.ByteString wifiSystemVersion_;
    /**
     * <pre>
     * WIFI 系统版本信息
     * </pre>
     *
     * <code>bytes wifi_system_version = 11;</code>
     */
    public com.google.protobuf.ByteString getWifiSystemVersion() {
      return wifiSystemVersion_;
    }
    /**
     * <pre>
     * WIFI 系统版本信息
     * </pre>
     *
     * <code>bytes wifi_system_version = 11;</code>
     */
    private void setWifiSystemVersion(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      wifiSystemVersion_ = value;
    }
    /**
     * <pre>
     * WIFI 系统版本信息
     * </pre>
     *
     * <code>bytes wifi_system_version = 11;</code>
     */
    private void clearWifiSystemVersion() {

      wifiSystemVersion_ = getDefaultInstance().getWifiSystemVersion();
    }

    public static final int WIFI_GATEWAY_ENABLE_FIELD_NUMBER = 12;
    /**
     * False doubles as unset: writeTo skips it, and a merge cannot change true back to false,
     * because the visitor's presence flag is the value itself.
     */
    public boolean wifiGatewayEnable_;
    /**
     * <pre>
     * 是否启用wifi 连接网关
     * </pre>
     *
     * <code>bool wifi_gateway_enable = 12;</code>
     */
    public boolean getWifiGatewayEnable() {
      return wifiGatewayEnable_;
    }
    /**
     * <pre>
     * 是否启用wifi 连接网关
     * </pre>
     *
     * <code>bool wifi_gateway_enable = 12;</code>
     */
    private void setWifiGatewayEnable(boolean value) {

      wifiGatewayEnable_ = value;
    }
    /**
     * <pre>
     * 是否启用wifi 连接网关
     * </pre>
     *
     * <code>bool wifi_gateway_enable = 12;</code>
     */
    private void clearWifiGatewayEnable() {

      wifiGatewayEnable_ = false;
    }

    public static final int WIFI_GATEWAY_SSID_FIELD_NUMBER = 13;
    /**
     * Opaque bytes, omitted when empty; set and clear follow the same null-check and EMPTY-reset
     * rules as the other byte fields.
     */
    public com.google.protobuf.ByteString wifiGatewaySsid_;
    /**
     * <pre>
     * 网关WIFI账号
     * </pre>
     *
     * <code>bytes wifi_gateway_ssid = 13;</code>
     */
    public com.google.protobuf.ByteString getWifiGatewaySsid() {
      return wifiGatewaySsid_;
    }
    /**
     * <pre>
     * 网关WIFI账号
     * </pre>
     *
     * <code>bytes wifi_gateway_ssid = 13;</code>
     */
    private void setWifiGatewaySsid(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      wifiGatewaySsid_ = value;
    }
    /**
     * <pre>
     * 网关WIFI账号
     * </pre>
     *
     * <code>bytes wifi_gateway_ssid = 13;</code>
     */
    private void clearWifiGatewaySsid() {

      wifiGatewaySsid_ = getDefaultInstance().getWifiGatewaySsid();
    }

    public static final int WIFI_GATEWAY_PASSWORD_FIELD_NUMBER = 14;
    public com.google.protobuf.ByteString wifiGatewayPassword_;
    /**
     * <pre>
     * 网关WIFI密码
     * </pre>
     *
     * <code>bytes wifi_gateway_password = 14;</code>
     */
    public com.google.protobuf.ByteString getWifiGatewayPassword() {
      return wifiGatewayPassword_;
    }
    /**
     * <pre>
     * 网关WIFI密码
     * </pre>
     *
     * <code>bytes wifi_gateway_password = 14;</code>
     */
    private void setWifiGatewayPassword(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      wifiGatewayPassword_ = value;
    }
    /**
     * <pre>
     * 网关WIFI密码
     * </pre>
     *
     * <code>bytes wifi_gateway_password = 14;</code>
     */
    private void clearWifiGatewayPassword() {

      wifiGatewayPassword_ = getDefaultInstance().getWifiGatewayPassword();
    }

    public static final int WIFI_SELF_ENABLE_FIELD_NUMBER = 16;
    /**
     * Field number 16, so its tag 128 (16 << 3 | 0) takes two varint bytes on the wire; numbers 15
     * and 17 are not used by this message.
     */
    public boolean wifiSelfEnable_;
    /**
     * <pre>
     * 是否启动wifi 自身服务
     * </pre>
     *
     * <code>bool wifi_self_enable = 16;</code>
     */
    public boolean getWifiSelfEnable() {
      return wifiSelfEnable_;
    }
    /**
     * <pre>
     * 是否启动wifi 自身服务
     * </pre>
     *
     * <code>bool wifi_self_enable = 16;</code>
     */
    private void setWifiSelfEnable(boolean value) {

      wifiSelfEnable_ = value;
    }
    /**
     * <pre>
     * 是否启动wifi 自身服务
     * </pre>
     *
     * <code>bool wifi_self_enable = 16;</code>
     */
    private void clearWifiSelfEnable() {

      wifiSelfEnable_ = false;
    }

    public static final int WIFI_SELF_PASSWORD_FIELD_NUMBER = 18;
    /**
     * Field number 18; its tag 146 (18 << 3 | 2) takes two bytes.
     */
    public com.google.protobuf.ByteString wifiSelfPassword_;
    /**
     * <pre>
     * 自身WIFI服务密码
     * </pre>
     *
     * <code>bytes wifi_self_password = 18;</code>
     */
    public com.google.protobuf.ByteString getWifiSelfPassword() {
      return wifiSelfPassword_;
    }
    /**
     * <pre>
     * 自身WIFI服务密码
     * </pre>
     *
     * <code>bytes wifi_self_password = 18;</code>
     */
    private void setWifiSelfPassword(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      wifiSelfPassword_ = value;
    }
    /**
     * <pre>
     * 自身WIFI服务密码
     * </pre>
     *
     * <code>bytes wifi_self_password = 18;</code>
     */
    private void clearWifiSelfPassword() {

      wifiSelfPassword_ = getDefaultInstance().getWifiSelfPassword();
    }

    public static final int WS_AES_KEY_FIELD_NUMBER = 19;
    /**
     * Field number 19, tag 154; like the other byte fields, it is held as given with no length
     * check.
     */
    public com.google.protobuf.ByteString wsAesKey_;
    /**
     * <pre>
     *WS AES Key
     * </pre>
     *
     * <code>bytes ws_aes_key = 19;</code>
     */
    public com.google.protobuf.ByteString getWsAesKey() {
      return wsAesKey_;
    }
    /**
     * <pre>
     *WS AES Key
     * </pre>
     *
     * <code>bytes ws_aes_key = 19;</code>
     */
    private void setWsAesKey(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      wsAesKey_ = value;
    }
    /**
     * <pre>
     *WS AES Key
     * </pre>
     *
     * <code>bytes ws_aes_key = 19;</code>
     */
    private void clearWsAesKey() {

      wsAesKey_ = getDefaultInstance().getWsAesKey();
    }

    /**
     * Emits fields in ascending field number order and leaves out zero, false and empty values;
     * the conditions must stay the same as in getSerializedSize.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (currentTime_ != 0) {
        output.writeFixed32(1, currentTime_);
      }
      // An empty name is left out entirely, so a reader cannot tell it from a name that was never
      // set.
      if (!deviceName_.isEmpty()) {
        output.writeBytes(2, deviceName_);
      }
      if (!alid_.isEmpty()) {
        output.writeBytes(3, alid_);
      }
      if (!rsaPublicKey_.isEmpty()) {
        output.writeBytes(4, rsaPublicKey_);
      }
      if (!bleMac_.isEmpty()) {
        output.writeBytes(5, bleMac_);
      }
      if (!wsServerUrl_.isEmpty()) {
        output.writeBytes(6, wsServerUrl_);
      }
      // writeUInt32 encodes the int as unsigned 32 bits, so a negative Java value takes 5 varint
      // bytes rather than 10.
      if (signal1DurationTime_ != 0) {
        output.writeUInt32(7, signal1DurationTime_);
      }
      if (signal2DurationTime_ != 0) {
        output.writeUInt32(8, signal2DurationTime_);
      }
      if (!bleAppVersion_.isEmpty()) {
        output.writeBytes(9, bleAppVersion_);
      }
      if (!wifiAppVersion_.isEmpty()) {
        output.writeBytes(10, wifiAppVersion_);
      }
      if (!wifiSystemVersion_.isEmpty()) {
        output.writeBytes(11, wifiSystemVersion_);
      }
      // Only true is written, as tag 96 and the single byte 1.
      if (wifiGatewayEnable_ != false) {
        output.writeBool(12, wifiGatewayEnable_);
      }
      if (!wifiGatewaySsid_.isEmpty()) {
        output.writeBytes(13, wifiGatewaySsid_);
      }
      if (!wifiGatewayPassword_.isEmpty()) {
        output.writeBytes(14, wifiGatewayPassword_);
      }
      // Written as the two-byte tag 128 followed by the byte 1.
      if (wifiSelfEnable_ != false) {
        output.writeBool(16, wifiSelfEnable_);
      }
      if (!wifiSelfPassword_.isEmpty()) {
        output.writeBytes(18, wifiSelfPassword_);
      }
      if (!wsAesKey_.isEmpty()) {
        output.writeBytes(19, wsAesKey_);
      }
    }

    /**
     * Sum cached in memoizedSerializedSize; -1 means not yet computed.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Constant 5 bytes whenever the time is non-zero.
      if (currentTime_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(1, currentTime_);
      }
      // A 6-byte name costs 8 bytes: one tag byte, one length byte and the six bytes themselves.
      if (!deviceName_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, deviceName_);
      }
      if (!alid_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, alid_);
      }
      if (!rsaPublicKey_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, rsaPublicKey_);
      }
      if (!bleMac_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, bleMac_);
      }
      if (!wsServerUrl_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, wsServerUrl_);
      }
      // For example, 300 costs 3 bytes: the tag plus a two-byte varint.
      if (signal1DurationTime_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(7, signal1DurationTime_);
      }
      if (signal2DurationTime_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(8, signal2DurationTime_);
      }
      if (!bleAppVersion_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, bleAppVersion_);
      }
      if (!wifiAppVersion_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, wifiAppVersion_);
      }
      if (!wifiSystemVersion_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(11, wifiSystemVersion_);
      }
      if (wifiGatewayEnable_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(12, wifiGatewayEnable_);
      }
      if (!wifiGatewaySsid_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(13, wifiGatewaySsid_);
      }
      if (!wifiGatewayPassword_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(14, wifiGatewayPassword_);
      }
      // Costs 3 bytes: a two-byte tag plus one byte for true.
      if (wifiSelfEnable_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(16, wifiSelfEnable_);
      }
      // Two-byte tag, then the varint length and the bytes; a 10-byte password costs 13 bytes.
      if (!wifiSelfPassword_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(18, wifiSelfPassword_);
      }
      if (!wsAesKey_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(19, wsAesKey_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a whole ByteString into a new frozen DeviceInfo; fields missing from the input stay
     * empty or zero.
     */
    public static DeviceInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length and then that many bytes; it returns null if the stream is already at
     * its end.
     */
    public static DeviceInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Fresh builder with every field at its default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from defaults and merges in the prototype's non-empty, non-zero fields.
     */
    public static Builder newBuilder(DeviceInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <p>
     **设备信息
     * </p>
     *
     * Protobuf type {@code aclink.DeviceInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          DeviceInfo, Builder> implements
        // @@protoc_insertion_point(builder_implements:aclink.DeviceInfo)
        DeviceInfoOrBuilder {
      // Construct using com.taltevo.android.aclink.proto.AclinkProtos.DeviceInfo.newBuilder()
      private Builder() {
        // Works on a fresh mutable instance and keeps DEFAULT_INSTANCE as its prototype.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *当前时间
       * </pre>
       *
       * <code>fixed32 current_time = 1;</code>
       */
      public int getCurrentTime() {
        return instance.getCurrentTime();
      }
      /**
       * <pre>
       *当前时间
       * </pre>
       *
       * <code>fixed32 current_time = 1;</code>
       */
      public Builder setCurrentTime(int value) {
        // The copy happens first, so a DeviceInfo already returned by build() keeps its old time.
        copyOnWrite();
        instance.setCurrentTime(value);
        return this;
      }
      /**
       * <pre>
       *当前时间
       * </pre>
       *
       * <code>fixed32 current_time = 1;</code>
       */
      public Builder clearCurrentTime() {
        copyOnWrite();
        instance.clearCurrentTime();
        return this;
      }

      /**
       * <pre>
       * 设备名
       * </pre>
       *
       * <code>bytes device_name = 2;</code>
       */
      public com.google.protobuf.ByteString getDeviceName() {
        return instance.getDeviceName();
      }
      /**
       * <pre>
       * 设备名
       * </pre>
       *
       * <code>bytes device_name = 2;</code>
       */
      public Builder setDeviceName(com.google.protobuf.ByteString value) {
        // Copy first; the private setter then rejects null, after which the builder holds a copy
        // with the old name.
        copyOnWrite();
        instance.setDeviceName(value);
        return this;
      }
      /**
       * <pre>
       * 设备名
       * </pre>
       *
       * <code>bytes device_name = 2;</code>
       */
      public Builder clearDeviceName() {
        copyOnWrite();
        instance.clearDeviceName();
        return this;
      }

      /**
       * <pre>
       * ALID 信息
       * </pre>
       *
       * <code>bytes alid = 3;</code>
       */
      public com.google.protobuf.ByteString getAlid() {
        return instance.getAlid();
      }
      /**
       * <pre>
       * ALID 信息
       * </pre>
       *
       * <code>bytes alid = 3;</code>
       */
      public Builder setAlid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAlid(value);
        return this;
      }
      /**
       * <pre>
       * ALID 信息
       * </pre>
       *
       * <code>bytes alid = 3;</code>
       */
      public Builder clearAlid() {
        copyOnWrite();
        instance.clearAlid();
        return this;
      }

      /**
       * <pre>
       * RSA公钥
       * </pre>
       *
       * <code>bytes rsa_public_key = 4;</code>
       */
      public com.google.protobuf.ByteString getRsaPublicKey() {
        return instance.getRsaPublicKey();
      }
      /**
       * <pre>
       * RSA公钥
       * </pre>
       *
       * <code>bytes rsa_public_key = 4;</code>
       */
      public Builder setRsaPublicKey(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRsaPublicKey(value);
        return this;
      }
      /**
       * <pre>
       * RSA公钥
       * </pre>
       *
       * <code>bytes rsa_public_key = 4;</code>
       */
      public Builder clearRsaPublicKey() {
        copyOnWrite();
        instance.clearRsaPublicKey();
        return this;
      }

      /**
       * <pre>
       * 标识设备的MAC
       * </pre>
       *
       * <code>bytes ble_mac = 5;</code>
       */
      public com.google.protobuf.ByteString getBleMac() {
        return instance.getBleMac();
      }
      /**
       * <pre>
       * 标识设备的MAC
       * </pre>
       *
       * <code>bytes ble_mac = 5;</code>
       */
      public Builder setBleMac(com.google.protobuf.ByteString value) {
        // Copy then store; an empty ByteString is accepted and simply not written.
        copyOnWrite();
        instance.setBleMac(value);
        return this;
      }
      /**
       * <pre>
       * 标识设备的MAC
       * </pre>
       *
       * <code>bytes ble_mac = 5;</code>
       */
      public Builder clearBleMac() {
        copyOnWrite();
        instance.clearBleMac();
        return this;
      }

      /**
       * <pre>
       * WS 链接的URL
       * </pre>
       *
       * <code>bytes ws_server_url = 6;</code>
       */
      public com.google.protobuf.ByteString getWsServerUrl() {
        return instance.getWsServerUrl();
      }
      /**
       * <pre>
       * WS 链接的URL
       * </pre>
       *
       * <code>bytes ws_server_url = 6;</code>
       */
      public Builder setWsServerUrl(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWsServerUrl(value);
        return this;
      }
      /**
       * <pre>
       * WS 链接的URL
       * </pre>
       *
       * <code>bytes ws_server_url = 6;</code>
       */
      public Builder clearWsServerUrl() {
        copyOnWrite();
        instance.clearWsServerUrl();
        return this;
      }

      /**
       * <pre>
       * 开门通道一信号发出时长
       * </pre>
       *
       * <code>uint32 signal1_duration_time = 7;</code>
       */
      public int getSignal1DurationTime() {
        return instance.getSignal1DurationTime();
      }
      /**
       * <pre>
       * 开门通道一信号发出时长
       * </pre>
       *
       * <code>uint32 signal1_duration_time = 7;</code>
       */
      public Builder setSignal1DurationTime(int value) {
        // Any int is accepted, with no range check.
        copyOnWrite();
        instance.setSignal1DurationTime(value);
        return this;
      }
      /**
       * <pre>
       * 开门通道一信号发出时长
       * </pre>
       *
       * <code>uint32 signal1_duration_time = 7;</code>
       */
      public Builder clearSignal1DurationTime() {
        copyOnWrite();
        instance.clearSignal1DurationTime();
        return this;
      }

      /**
       * <pre>
       * 开门通道二信号发出时长
       * </pre>
       *
       * <code>uint32 signal2_duration_time = 8;</code>
       */
      public int getSignal2DurationTime() {
        return instance.getSignal2DurationTime();
      }
      /**
       * <pre>
       * 开门通道二信号发出时长
       * </pre>
       *
       * <code>uint32 signal2_duration_time = 8;</code>
       */
      public Builder setSignal2DurationTime(int value) {
        copyOnWrite();
        instance.setSignal2DurationTime(value);
        return this;
      }
      /**
       * <pre>
       * 开门通道二信号发出时长
       * </pre>
       *
       * <code>uint32 signal2_duration_time = 8;</code>
       */
      public Builder clearSignal2DurationTime() {
        copyOnWrite();
        instance.clearSignal2DurationTime();
        return this;
      }

      /**
       * <pre>
       * 蓝牙程序版本信息
       * </pre>
       *
       * <code>bytes ble_app_version = 9;</code>
       */
      public com.google.protobuf.ByteString getBleAppVersion() {
        return instance.getBleAppVersion();
      }
      /**
       * <pre>
       * 蓝牙程序版本信息
       * </pre>
       *
       * <code>bytes ble_app_version = 9;</code>
       */
      public Builder setBleAppVersion(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBleAppVersion(value);
        return this;
      }
      /**
       * <pre>
       * 蓝牙程序版本信息
       * </pre>
       *
       * <code>bytes ble_app_version = 9;</code>
       */
      public Builder clearBleAppVersion() {
        copyOnWrite();
        instance.clearBleAppVersion();
        return this;
      }

      /**
       * <pre>
       * WIFI 程序版本信息
       * </pre>
       *
       * <code>bytes wifi_app_version = 10;</code>
       */
      public com.google.protobuf.ByteString getWifiAppVersion() {
        return instance.getWifiAppVersion();
      }
      /**
       * <pre>
       * WIFI 程序版本信息
       * </pre>
       *
       * <code>bytes wifi_app_version = 10;</code>
       */
      public Builder setWifiAppVersion(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWifiAppVersion(value);
        return this;
      }
      /**
       * <pre>
       * WIFI 程序版本信息
       * </pre>
       *
       * <code>bytes wifi_app_version = 10;</code>
       */
      public Builder clearWifiAppVersion() {
        copyOnWrite();
        instance.clearWifiAppVersion();
        return this;
      }

      /**
       * <pre>
       * WIFI 系统版本信息
       * </pre>
       *
       * <code>bytes wifi_system_version = 11;</code>
       */
      public com.google.protobuf.ByteString getWifiSystemVersion() {
        return instance.getWifiSystemVersion();
      }
      /**
       * <pre>
       * WIFI 系统版本信息
       * </pre>
       *
       * <code>bytes wifi_system_version = 11;</code>
       */
      public Builder setWifiSystemVersion(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWifiSystemVersion(value);
        return this;
      }
      /**
       * <pre>
       * WIFI 系统版本信息
       * </pre>
       *
       * <code>bytes wifi_system_version = 11;</code>
       */
      public Builder clearWifiSystemVersion() {
        copyOnWrite();
        instance.clearWifiSystemVersion();
        return this;
      }

      /**
       * <pre>
       * 是否启用wifi 连接网关
       * </pre>
       *
       * <code>bool wifi_gateway_enable = 12;</code>
       */
      public boolean getWifiGatewayEnable() {
        return instance.getWifiGatewayEnable();
      }
      /**
       * <pre>
       * 是否启用wifi 连接网关
       * </pre>
       *
       * <code>bool wifi_gateway_enable = 12;</code>
       */
      public Builder setWifiGatewayEnable(boolean value) {
        // Setting false is the same as clearing on the wire.
        copyOnWrite();
        instance.setWifiGatewayEnable(value);
        return this;
      }
      /**
       * <pre>
       * 是否启用wifi 连接网关
       * </pre>
       *
       * <code>bool wifi_gateway_enable = 12;</code>
       */
      public Builder clearWifiGatewayEnable() {
        copyOnWrite();
        instance.clearWifiGatewayEnable();
        return this;
      }

      /**
       * <pre>
       * 网关WIFI账号
       * </pre>
       *
       * <code>bytes wifi_gateway_ssid = 13;</code>
       */
      public com.google.protobuf.ByteString getWifiGatewaySsid() {
        return instance.getWifiGatewaySsid();
      }
      /**
       * <pre>
       * 网关WIFI账号
       * </pre>
       *
       * <code>bytes wifi_gateway_ssid = 13;</code>
       */
      public Builder setWifiGatewaySsid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWifiGatewaySsid(value);
        return this;
      }
      /**
       * <pre>
       * 网关WIFI账号
       * </pre>
       *
       * <code>bytes wifi_gateway_ssid = 13;</code>
       */
      public Builder clearWifiGatewaySsid() {
        copyOnWrite();
        instance.clearWifiGatewaySsid();
        return this;
      }

      /**
       * <pre>
       * 网关WIFI密码
       * </pre>
       *
       * <code>bytes wifi_gateway_password = 14;</code>
       */
      public com.google.protobuf.ByteString getWifiGatewayPassword() {
        return instance.getWifiGatewayPassword();
      }
      /**
       * <pre>
       * 网关WIFI密码
       * </pre>
       *
       * <code>bytes wifi_gateway_password = 14;</code>
       */
      public Builder setWifiGatewayPassword(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWifiGatewayPassword(value);
        return this;
      }
      /**
       * <pre>
       * 网关WIFI密码
       * </pre>
       *
       * <code>bytes wifi_gateway_password = 14;</code>
       */
      public Builder clearWifiGatewayPassword() {
        copyOnWrite();
        instance.clearWifiGatewayPassword();
        return this;
      }

      /**
       * <pre>
       * 是否启动wifi 自身服务
       * </pre>
       *
       * <code>bool wifi_self_enable = 16;</code>
       */
      public boolean getWifiSelfEnable() {
        return instance.getWifiSelfEnable();
      }
      /**
       * <pre>
       * 是否启动wifi 自身服务
       * </pre>
       *
       * <code>bool wifi_self_enable = 16;</code>
       */
      public Builder setWifiSelfEnable(boolean value) {
        copyOnWrite();
        instance.setWifiSelfEnable(value);
        return this;
      }
      /**
       * <pre>
       * 是否启动wifi 自身服务
       * </pre>
       *
       * <code>bool wifi_self_enable = 16;</code>
       */
      public Builder clearWifiSelfEnable() {
        copyOnWrite();
        instance.clearWifiSelfEnable();
        return this;
      }

      /**
       * <pre>
       * 自身WIFI服务密码
       * </pre>
       *
       * <code>bytes wifi_self_password = 18;</code>
       */
      public com.google.protobuf.ByteString getWifiSelfPassword() {
        return instance.getWifiSelfPassword();
      }
      /**
       * <pre>
       * 自身WIFI服务密码
       * </pre>
       *
       * <code>bytes wifi_self_password = 18;</code>
       */
      public Builder setWifiSelfPassword(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWifiSelfPassword(value);
        return this;
      }
      /**
       * <pre>
       * 自身WIFI服务密码
       * </pre>
       *
       * <code>bytes wifi_self_password = 18;</code>
       */
      public Builder clearWifiSelfPassword() {
        copyOnWrite();
        instance.clearWifiSelfPassword();
        return this;
      }

      /**
       * <pre>
       *WS AES Key
       * </pre>
       *
       * <code>bytes ws_aes_key = 19;</code>
       */
      public com.google.protobuf.ByteString getWsAesKey() {
        return instance.getWsAesKey();
      }
      /**
       * <pre>
       *WS AES Key
       * </pre>
       *
       * <code>bytes ws_aes_key = 19;</code>
       */
      public Builder setWsAesKey(com.google.protobuf.ByteString value) {
        // Stores the given ByteString as it is, without any length or content check.
        copyOnWrite();
        instance.setWsAesKey(value);
        return this;
      }
      /**
       * <pre>
       *WS AES Key
       * </pre>
       *
       * <code>bytes ws_aes_key = 19;</code>
       */
      public Builder clearWsAesKey() {
        copyOnWrite();
        instance.clearWsAesKey();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:aclink.DeviceInfo)
    }
    /**
     * Dispatch hook for DeviceInfo; it has the same structure as AclinkMessage's but has no
     * payload slot and no repeated field.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DeviceInfo();
        }
        // Non-null means initialized; no field is required.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // All fields are ints, booleans or ByteStrings, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          DeviceInfo other = (DeviceInfo) arg1;
          // With the merging visitor, a non-zero other time wins; zero keeps the current time.
          currentTime_ = visitor.visitInt(currentTime_ != 0, currentTime_,
              other.currentTime_ != 0, other.currentTime_);
          // Presence is judged by comparing with ByteString.EMPTY by reference. An empty
          // ByteString instance other than EMPTY therefore counts as present here, even though
          // writeTo treats it as absent because of isEmpty.
          deviceName_ = visitor.visitByteString(
              deviceName_ != com.google.protobuf.ByteString.EMPTY,
              deviceName_,
              other.deviceName_ != com.google.protobuf.ByteString.EMPTY,
              other.deviceName_);
          alid_ = visitor.visitByteString(
              alid_ != com.google.protobuf.ByteString.EMPTY,
              alid_,
              other.alid_ != com.google.protobuf.ByteString.EMPTY,
              other.alid_);
          rsaPublicKey_ = visitor.visitByteString(
              rsaPublicKey_ != com.google.protobuf.ByteString.EMPTY,
              rsaPublicKey_,
              other.rsaPublicKey_ != com.google.protobuf.ByteString.EMPTY,
              other.rsaPublicKey_);
          bleMac_ = visitor.visitByteString(
              bleMac_ != com.google.protobuf.ByteString.EMPTY,
              bleMac_,
              other.bleMac_ != com.google.protobuf.ByteString.EMPTY,
              other.bleMac_);
          wsServerUrl_ = visitor.visitByteString(
              wsServerUrl_ != com.google.protobuf.ByteString.EMPTY,
              wsServerUrl_,
              other.wsServerUrl_ != com.google.protobuf.ByteString.EMPTY,
              other.wsServerUrl_);
          // Same non-zero rule for the two durations.
          signal1DurationTime_ = visitor.visitInt(signal1DurationTime_ != 0, signal1DurationTime_,
              other.signal1DurationTime_ != 0, other.signal1DurationTime_);
          signal2DurationTime_ = visitor.visitInt(signal2DurationTime_ != 0, signal2DurationTime_,
              other.signal2DurationTime_ != 0, other.signal2DurationTime_);
          bleAppVersion_ = visitor.visitByteString(
              bleAppVersion_ != com.google.protobuf.ByteString.EMPTY,
              bleAppVersion_,
              other.bleAppVersion_ != com.google.protobuf.ByteString.EMPTY,
              other.bleAppVersion_);
          wifiAppVersion_ = visitor.visitByteString(
              wifiAppVersion_ != com.google.protobuf.ByteString.EMPTY,
              wifiAppVersion_,
              other.wifiAppVersion_ != com.google.protobuf.ByteString.EMPTY,
              other.wifiAppVersion_);
          wifiSystemVersion_ = visitor.visitByteString(
              wifiSystemVersion_ != com.google.protobuf.ByteString.EMPTY,
              wifiSystemVersion_,
              other.wifiSystemVersion_ != com.google.protobuf.ByteString.EMPTY,
              other.wifiSystemVersion_);
          // The value itself serves as the presence flag, so merging false into true keeps true.
          wifiGatewayEnable_ = visitor.visitBoolean(wifiGatewayEnable_, wifiGatewayEnable_,
              other.wifiGatewayEnable_, other.wifiGatewayEnable_);
          wifiGatewaySsid_ = visitor.visitByteString(
              wifiGatewaySsid_ != com.google.protobuf.ByteString.EMPTY,
              wifiGatewaySsid_,
              other.wifiGatewaySsid_ != com.google.protobuf.ByteString.EMPTY,
              other.wifiGatewaySsid_);
          wifiGatewayPassword_ = visitor.visitByteString(
              wifiGatewayPassword_ != com.google.protobuf.ByteString.EMPTY,
              wifiGatewayPassword_,
              other.wifiGatewayPassword_ != com.google.protobuf.ByteString.EMPTY,
              other.wifiGatewayPassword_);
          wifiSelfEnable_ = visitor.visitBoolean(wifiSelfEnable_, wifiSelfEnable_,
              other.wifiSelfEnable_, other.wifiSelfEnable_);
          wifiSelfPassword_ = visitor.visitByteString(
              wifiSelfPassword_ != com.google.protobuf.ByteString.EMPTY,
              wifiSelfPassword_,
              other.wifiSelfPassword_ != com.google.protobuf.ByteString.EMPTY,
              other.wifiSelfPassword_);
          wsAesKey_ = visitor.visitByteString(
              wsAesKey_ != com.google.protobuf.ByteString.EMPTY,
              wsAesKey_,
              other.wsAesKey_ != com.google.protobuf.ByteString.EMPTY,
              other.wsAesKey_);
          // Nothing follows the check for DeviceInfo, because it has no oneof to repair after
          // merging.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        // Reads tags until the end of input; each known tag assigns one field, so a repeated
        // scalar or bytes field keeps its last value.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 13 is field 1 as fixed32; four bytes are read.
                case 13: {

                  currentTime_ = input.readFixed32();
                  break;
                }
                // Tag 18 is field 2, length-delimited; later occurrences replace earlier ones.
                case 18: {

                  deviceName_ = input.readBytes();
                  break;
                }
                case 26: {

                  alid_ = input.readBytes();
                  break;
                }
                case 34: {

                  rsaPublicKey_ = input.readBytes();
                  break;
                }
                case 42: {

                  bleMac_ = input.readBytes();
                  break;
                }
                case 50: {

                  wsServerUrl_ = input.readBytes();
                  break;
                }
                // Tag 56 is field 7 as a varint.
                case 56: {

                  signal1DurationTime_ = input.readUInt32();
                  break;
                }
                // Tag 64 is field 8 as a varint.
                case 64: {

                  signal2DurationTime_ = input.readUInt32();
                  break;
                }
                case 74: {

                  bleAppVersion_ = input.readBytes();
                  break;
                }
                case 82: {

                  wifiAppVersion_ = input.readBytes();
                  break;
                }
                case 90: {

                  wifiSystemVersion_ = input.readBytes();
                  break;
                }
                // Tag 96 is field 12; readBool treats any non-zero varint as true.
                case 96: {

                  wifiGatewayEnable_ = input.readBool();
                  break;
                }
                case 106: {

                  wifiGatewaySsid_ = input.readBytes();
                  break;
                }
                case 114: {

                  wifiGatewayPassword_ = input.readBytes();
                  break;
                }
                // Tag 128 is field 16, read from two tag bytes.
                case 128: {

                  wifiSelfEnable_ = input.readBool();
                  break;
                }
                // Tag 146 is field 18, length-delimited.
                case 146: {

                  wifiSelfPassword_ = input.readBytes();
                  break;
                }
                // Tag 154 is field 19, length-delimited.
                case 154: {

                  wsAesKey_ = input.readBytes();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse failures are carried out through RuntimeException, with the partly read
            // DeviceInfo attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by fall-through when the merge loop finishes; the runtime ignores the
        // returned value there.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy parser creation under the class lock; the volatile field makes the unlocked first
          // check valid.
          if (PARSER == null) {    synchronized (DeviceInfo.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:aclink.DeviceInfo)
    public static final DeviceInfo DEFAULT_INSTANCE;
    static {
      // Single frozen empty DeviceInfo used as default, prototype and clear source.
      DEFAULT_INSTANCE = new DeviceInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static DeviceInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<DeviceInfo> PARSER;

    public static com.google.protobuf.Parser<DeviceInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of the upgrade request, shared by the message and its Builder.
   */
  public interface FirmwareUpgradeRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:aclink.FirmwareUpgradeRequest)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 是否需要更新
     * </pre>
     *
     * <code>bool need_upgrade = 1;</code>
     */
    boolean getNeedUpgrade();

    /**
     * <pre>
     * 固件类型
     * </pre>
     *
     * <code>.aclink.FirmwareType firmware_type = 2;</code>
     */
    int getFirmwareTypeValue();
    /**
     * <pre>
     * 固件类型
     * </pre>
     *
     * <code>.aclink.FirmwareType firmware_type = 2;</code>
     */
    FirmwareType getFirmwareType();

    /**
     * <pre>
     * 固件地址
     * </pre>
     *
     * <code>bytes firmware_url = 3;</code>
     */
    com.google.protobuf.ByteString getFirmwareUrl();

    /**
     * <pre>
     * 固件版本
     * </pre>
     *
     * <code>bytes firmware_version = 4;</code>
     */
    com.google.protobuf.ByteString getFirmwareVersion();

    /**
     * <pre>
     * 固件文件md5
     * </pre>
     *
     * <code>bytes firmware_hash_md5 = 5;</code>
     */
    com.google.protobuf.ByteString getFirmwareHashMd5();
  }
  /**
   * Protobuf type {@code aclink.FirmwareUpgradeRequest}
   */
  public  static final class FirmwareUpgradeRequest extends
      com.google.protobuf.GeneratedMessageLite<
          FirmwareUpgradeRequest, FirmwareUpgradeRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:aclink.FirmwareUpgradeRequest)
      FirmwareUpgradeRequestOrBuilder {
    /**
     * The three byte fields start as EMPTY; the flag and the type start at false and 0.
     */
    public FirmwareUpgradeRequest() {
      firmwareUrl_ = com.google.protobuf.ByteString.EMPTY;
      firmwareVersion_ = com.google.protobuf.ByteString.EMPTY;
      firmwareHashMd5_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static final int NEED_UPGRADE_FIELD_NUMBER = 1;
    /**
     * False is omitted on the wire and is treated as absent when merging.
     */
    public boolean needUpgrade_;
    /**
     * <pre>
     * 是否需要更新
     * </pre>
     *
     * <code>bool need_upgrade = 1;</code>
     */
    public boolean getNeedUpgrade() {
      return needUpgrade_;
    }
    /**
     * <pre>
     * 是否需要更新
     * </pre>
     *
     * <code>bool need_upgrade = 1;</code>
     */
    private void setNeedUpgrade(boolean value) {

      needUpgrade_ = value;
    }
    /**
     * <pre>
     * 是否需要更新
     * </pre>
     *
     * <code>bool need_upgrade = 1;</code>
     */
    private void clearNeedUpgrade() {

      needUpgrade_ = false;
    }

    public static final int FIRMWARE_TYPE_FIELD_NUMBER = 2;
    /**
     * Raw number of the firmware kind; unknown numbers are kept as they are, and 0 (FIMRWARE_NONE)
     * is omitted.
     */
    public int firmwareType_;
    /**
     * <pre>
     * 固件类型
     * </pre>
     *
     * <code>.aclink.FirmwareType firmware_type = 2;</code>
     */
    public int getFirmwareTypeValue() {
      return firmwareType_;
    }
    /**
     * <pre>
     * 固件类型
     * </pre>
     *
     * <code>.aclink.FirmwareType firmware_type = 2;</code>
     */
    public FirmwareType getFirmwareType() {
      // Unknown numbers, for example 7, come back as UNRECOGNIZED, while getFirmwareTypeValue
      // still returns 7.
      FirmwareType result = FirmwareType.forNumber(firmwareType_);
      return result == null ? FirmwareType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 固件类型
     * </pre>
     *
     * <code>.aclink.FirmwareType firmware_type = 2;</code>
     */
    private void setFirmwareTypeValue(int value) {
      // Stores any number unchecked.
      firmwareType_ = value;
    }
    /**
     * <pre>
     * 固件类型
     * </pre>
     *
     * <code>.aclink.FirmwareType firmware_type = 2;</code>
     */
    private void setFirmwareType(FirmwareType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // UNRECOGNIZED would be stored as -1, since its getNumber returns -1.
      firmwareType_ = value.getNumber();
    }
    /**
     * <pre>
     * 固件类型
     * </pre>
     *
     * <code>.aclink.FirmwareType firmware_type = 2;</code>
     */
    private void clearFirmwareType() {

      firmwareType_ = 0;
    }

    public static final int FIRMWARE_URL_FIELD_NUMBER = 3;
    /**
     * Kept as bytes; nothing here checks its form.
     */
    public com.google.protobuf.ByteString firmwareUrl_;
    /**
     * <pre>
     * 固件地址
     * </pre>
     *
     * <code>bytes firmware_url = 3;</code>
     */
    public com.google.protobuf.ByteString getFirmwareUrl() {
      return firmwareUrl_;
    }
    /**
     * <pre>
     * 固件地址
     * </pre>
     *
     * <code>bytes firmware_url = 3;</code>
     */
    private void setFirmwareUrl(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }

      firmwareUrl_ = value;
    }
    /**
     * <pre>
     * 固件地址
     * </pre>
     *
     * <code>bytes firmware_url = 3;</code>
     */
    private void clearFirmwareUrl() {

      firmwareUrl_ = getDefaultInstance().getFirmwareUrl();
    }

    public static final int FIRMWARE_VERSION_FIELD_NUMBER = 4;
    public com.google.protobuf.ByteString firmwareVersion_;
    /**
     * <pre>
     * 固件版本
     * </pre>
     *
     * <code>bytes firmware_version = 4;</code>
     */
    public com.google.protobuf.ByteString getFirmwareVersion() {
      return firmwareVersion_;
    }
    /**
     * <pre>
     * 固件版本
     * </pre>
     *
     * <code>bytes firmware_version = 4;</code>
     */
    private void setFirmwareVersion(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }

      firmwareVersion_ = value;
    }
    /**
     * <pre>
     * 固件版本
     * </pre>
     *
     * <code>bytes firmware_version = 4;</code>
     */
    private void clearFirmwareVersion() {

      firmwareVersion_ = getDefaultInstance().getFirmwareVersion();
    }

    public static final int FIRMWARE_HASH_MD5_FIELD_NUMBER = 5;
    /**
     * The digest is carried as raw bytes; nothing in this class computes or checks it.
     */
    public com.google.protobuf.ByteString firmwareHashMd5_;
    /**
     * <pre>
     * 固件文件md5
     * </pre>
     *
     * <code>bytes firmware_hash_md5 = 5;</code>
     */
    public com.google.protobuf.ByteString getFirmwareHashMd5() {
      return firmwareHashMd5_;
    }
    /**
     * <pre>
     * 固件文件md5
     * </pre>
     *
     * <code>bytes firmware_hash_md5 = 5;</code>
     */
    private void setFirmwareHashMd5(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }

      firmwareHashMd5_ = value;
    }
    /**
     * <pre>
     * 固件文件md5
     * </pre>
     *
     * <code>bytes firmware_hash_md5 = 5;</code>
     */
    private void clearFirmwareHashMd5() {

      firmwareHashMd5_ = getDefaultInstance().getFirmwareHashMd5();
    }

    /**
     * Writes at most five fields, in field order, skipping defaults.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (needUpgrade_ != false) {
        output.writeBool(1, needUpgrade_);
      }
      // FIMRWARE_NONE is 0, so a cleared or unset type is not written.
      if (firmwareType_ != FirmwareType.FIMRWARE_NONE.getNumber()) {
        output.writeEnum(2, firmwareType_);
      }
      if (!firmwareUrl_.isEmpty()) {
        output.writeBytes(3, firmwareUrl_);
      }
      if (!firmwareVersion_.isEmpty()) {
        output.writeBytes(4, firmwareVersion_);
      }
      if (!firmwareHashMd5_.isEmpty()) {
        output.writeBytes(5, firmwareHashMd5_);
      }
    }

    /**
     * Cached size; a request with only needUpgrade true is 2 bytes (tag 8 plus byte 1).
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (needUpgrade_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, needUpgrade_);
      }
      // Type 3 adds 2 bytes, one for the tag and one for the value.
      if (firmwareType_ != FirmwareType.FIMRWARE_NONE.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, firmwareType_);
      }
      // The length prefix is a varint, so a URL of 200 bytes costs 1 + 2 + 200 = 203 bytes.
      if (!firmwareUrl_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, firmwareUrl_);
      }
      if (!firmwareVersion_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, firmwareVersion_);
      }
      if (!firmwareHashMd5_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, firmwareHashMd5_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a complete request; missing fields stay at their defaults.
     */
    public static FirmwareUpgradeRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FirmwareUpgradeRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FirmwareUpgradeRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FirmwareUpgradeRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FirmwareUpgradeRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FirmwareUpgradeRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Length-prefixed read; null at the end of the stream.
     */
    public static FirmwareUpgradeRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FirmwareUpgradeRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FirmwareUpgradeRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FirmwareUpgradeRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder starting from the empty request.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's set fields into a fresh builder.
     */
    public static Builder newBuilder(FirmwareUpgradeRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code aclink.FirmwareUpgradeRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          FirmwareUpgradeRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:aclink.FirmwareUpgradeRequest)
        FirmwareUpgradeRequestOrBuilder {
      // Construct using com.taltevo.android.aclink.proto.AclinkProtos.FirmwareUpgradeRequest.newBuilder()
      private Builder() {
        // Binds the builder to DEFAULT_INSTANCE and gives it a fresh working instance.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 是否需要更新
       * </pre>
       *
       * <code>bool need_upgrade = 1;</code>
       */
      public boolean getNeedUpgrade() {
        return instance.getNeedUpgrade();
      }
      /**
       * <pre>
       * 是否需要更新
       * </pre>
       *
       * <code>bool need_upgrade = 1;</code>
       */
      public Builder setNeedUpgrade(boolean value) {
        // The copy is taken first, so messages that were already built keep their old flag.
        copyOnWrite();
        instance.setNeedUpgrade(value);
        return this;
      }
      /**
       * <pre>
       * 是否需要更新
       * </pre>
       *
       * <code>bool need_upgrade = 1;</code>
       */
      public Builder clearNeedUpgrade() {
        copyOnWrite();
        instance.clearNeedUpgrade();
        return this;
      }

      /**
       * <pre>
       * 固件类型
       * </pre>
       *
       * <code>.aclink.FirmwareType firmware_type = 2;</code>
       */
      public int getFirmwareTypeValue() {
        return instance.getFirmwareTypeValue();
      }
      /**
       * <pre>
       * 固件类型
       * </pre>
       *
       * <code>.aclink.FirmwareType firmware_type = 2;</code>
       */
      public Builder setFirmwareTypeValue(int value) {
        // Allows numbers outside 0 to 3; they are kept and written as given.
        copyOnWrite();
        instance.setFirmwareTypeValue(value);
        return this;
      }
      /**
       * <pre>
       * 固件类型
       * </pre>
       *
       * <code>.aclink.FirmwareType firmware_type = 2;</code>
       */
      public FirmwareType getFirmwareType() {
        return instance.getFirmwareType();
      }
      /**
       * <pre>
       * 固件类型
       * </pre>
       *
       * <code>.aclink.FirmwareType firmware_type = 2;</code>
       */
      public Builder setFirmwareType(FirmwareType value) {
        // The private setter rejects null, after the copy has been made.
        copyOnWrite();
        instance.setFirmwareType(value);
        return this;
      }
      /**
       * <pre>
       * 固件类型
       * </pre>
       *
       * <code>.aclink.FirmwareType firmware_type = 2;</code>
       */
      public Builder clearFirmwareType() {
        copyOnWrite();
        instance.clearFirmwareType();
        return this;
      }

      /**
       * <pre>
       * 固件地址
       * </pre>
       *
       * <code>bytes firmware_url = 3;</code>
       */
      public com.google.protobuf.ByteString getFirmwareUrl() {
        return instance.getFirmwareUrl();
      }
      /**
       * <pre>
       * 固件地址
       * </pre>
       *
       * <code>bytes firmware_url = 3;</code>
       */
      public Builder setFirmwareUrl(com.google.protobuf.ByteString value) {
        // Copy first, then store; null is rejected by the message setter.
        copyOnWrite();
        instance.setFirmwareUrl(value);
        return this;
      }
      /**
       * <pre>
       * 固件地址
       * </pre>
       *
       * <code>bytes firmware_url = 3;</code>
       */
      public Builder clearFirmwareUrl() {
        copyOnWrite();
        instance.clearFirmwareUrl();
        return this;
      }

      /**
       * <pre>
       * 固件版本
       * </pre>
       *
       * <code>bytes firmware_version = 4;</code>
       */
      public com.google.protobuf.ByteString getFirmwareVersion() {
        return instance.getFirmwareVersion();
      }
      /**
       * <pre>
       * 固件版本
       * </pre>
       *
       * <code>bytes firmware_version = 4;</code>
       */
      public Builder setFirmwareVersion(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFirmwareVersion(value);
        return this;
      }
      /**
       * <pre>
       * 固件版本
       * </pre>
       *
       * <code>bytes firmware_version = 4;</code>
       */
      public Builder clearFirmwareVersion() {
        copyOnWrite();
        instance.clearFirmwareVersion();
        return this;
      }

      /**
       * <pre>
       * 固件文件md5
       * </pre>
       *
       * <code>bytes firmware_hash_md5 = 5;</code>
       */
      public com.google.protobuf.ByteString getFirmwareHashMd5() {
        return instance.getFirmwareHashMd5();
      }
      /**
       * <pre>
       * 固件文件md5
       * </pre>
       *
       * <code>bytes firmware_hash_md5 = 5;</code>
       */
      public Builder setFirmwareHashMd5(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFirmwareHashMd5(value);
        return this;
      }
      /**
       * <pre>
       * 固件文件md5
       * </pre>
       *
       * <code>bytes firmware_hash_md5 = 5;</code>
       */
      public Builder clearFirmwareHashMd5() {
        copyOnWrite();
        instance.clearFirmwareHashMd5();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:aclink.FirmwareUpgradeRequest)
    }
    /**
     * Dispatch hook for the upgrade request: instance and builder creation, merging, stream
     * parsing and parser access.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FirmwareUpgradeRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          FirmwareUpgradeRequest other = (FirmwareUpgradeRequest) arg1;
          // Merging takes other's true and ignores false.
          needUpgrade_ = visitor.visitBoolean(needUpgrade_, needUpgrade_,
              other.needUpgrade_, other.needUpgrade_);
          // A non-zero type in other replaces this one; 0 keeps this one.
          firmwareType_ = visitor.visitInt(firmwareType_ != 0, firmwareType_,
              other.firmwareType_ != 0, other.firmwareType_);
          // By-reference EMPTY checks decide presence when merging the three byte fields.
          firmwareUrl_ = visitor.visitByteString(
              firmwareUrl_ != com.google.protobuf.ByteString.EMPTY,
              firmwareUrl_,
              other.firmwareUrl_ != com.google.protobuf.ByteString.EMPTY,
              other.firmwareUrl_);
          firmwareVersion_ = visitor.visitByteString(
              firmwareVersion_ != com.google.protobuf.ByteString.EMPTY,
              firmwareVersion_,
              other.firmwareVersion_ != com.google.protobuf.ByteString.EMPTY,
              other.firmwareVersion_);
          firmwareHashMd5_ = visitor.visitByteString(
              firmwareHashMd5_ != com.google.protobuf.ByteString.EMPTY,
              firmwareHashMd5_,
              other.firmwareHashMd5_ != com.google.protobuf.ByteString.EMPTY,
              other.firmwareHashMd5_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        // Tag loop over the five fields; unknown tags are skipped and discarded.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 as a varint bool.
                case 8: {

                  needUpgrade_ = input.readBool();
                  break;
                }
                // Tag 16 is field 2; the enum number is stored as it is, even if FirmwareType has
                // no constant for it.
                case 16: {
                  int rawValue = input.readEnum();

                  firmwareType_ = rawValue;
                  break;
                }
                // Tag 26 is field 3, length-delimited.
                case 26: {

                  firmwareUrl_ = input.readBytes();
                  break;
                }
                case 34: {

                  firmwareVersion_ = input.readBytes();
                  break;
                }
                case 42: {

                  // Tag 42 is field 5, length-delimited; a repeated occurrence replaces the
                  // earlier digest.
                  firmwareHashMd5_ = input.readBytes();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors are wrapped and carry the partial request.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by fall-through from the merge case, whose return value is ignored.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation of the shared parser.
          if (PARSER == null) {    synchronized (FirmwareUpgradeRequest.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:aclink.FirmwareUpgradeRequest)
    public static final FirmwareUpgradeRequest DEFAULT_INSTANCE;
    static {
      // Frozen empty request shared as default and prototype.
      DEFAULT_INSTANCE = new FirmwareUpgradeRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static FirmwareUpgradeRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<FirmwareUpgradeRequest> PARSER;

    public static com.google.protobuf.Parser<FirmwareUpgradeRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * No accessors: the response message has no fields.
   */
  public interface FirmwareUpgradeResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:aclink.FirmwareUpgradeResponse)
      com.google.protobuf.MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code aclink.FirmwareUpgradeResponse}
   */
  public  static final class FirmwareUpgradeResponse extends
      com.google.protobuf.GeneratedMessageLite<
          FirmwareUpgradeResponse, FirmwareUpgradeResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:aclink.FirmwareUpgradeResponse)
      FirmwareUpgradeResponseOrBuilder {
    /**
     * Holds nothing; every instance encodes to zero bytes.
     */
    public FirmwareUpgradeResponse() {
    }

    /**
     * Intentionally writes nothing, since there are no fields; when it is the payload of an
     * AclinkMessage, only its tag and a zero length appear.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
    }

    /**
     * The computed size is always 0, and it is cached like the others.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Accepts any well-formed input; all fields are skipped, so the result is always empty.
     */
    public static FirmwareUpgradeResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FirmwareUpgradeResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FirmwareUpgradeResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FirmwareUpgradeResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FirmwareUpgradeResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FirmwareUpgradeResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a length prefix and then skips that many bytes of content.
     */
    public static FirmwareUpgradeResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FirmwareUpgradeResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FirmwareUpgradeResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FirmwareUpgradeResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder with nothing to set; building it gives an empty response.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FirmwareUpgradeResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code aclink.FirmwareUpgradeResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          FirmwareUpgradeResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:aclink.FirmwareUpgradeResponse)
        FirmwareUpgradeResponseOrBuilder {
      // Construct using com.taltevo.android.aclink.proto.AclinkProtos.FirmwareUpgradeResponse.newBuilder()
      private Builder() {
        // The builder offers only the inherited operations, because there are no fields.
        super(DEFAULT_INSTANCE);
      }


      // @@protoc_insertion_point(builder_scope:aclink.FirmwareUpgradeResponse)
    }
    /**
     * Dispatch hook for the empty response; merging has nothing to do and parsing only skips
     * input.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FirmwareUpgradeResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The visitor has no fields to walk, so merging, comparison and hashing reduce to
        // returning this.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          FirmwareUpgradeResponse other = (FirmwareUpgradeResponse) arg1;
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        // Consumes the input until tag 0, skipping each field; the skipped data is not kept, so
        // writing the message again produces nothing.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Every non-zero tag goes to the default branch.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Malformed input still fails here, even though no field is kept.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Fall-through target after the skip loop; its value is ignored on that path.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy parser, created under the class lock.
          if (PARSER == null) {    synchronized (FirmwareUpgradeResponse.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:aclink.FirmwareUpgradeResponse)
    public static final FirmwareUpgradeResponse DEFAULT_INSTANCE;
    static {
      // Frozen empty instance; since there are no fields, it equals every parsed response.
      DEFAULT_INSTANCE = new FirmwareUpgradeResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static FirmwareUpgradeResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<FirmwareUpgradeResponse> PARSER;

    public static com.google.protobuf.Parser<FirmwareUpgradeResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of a log page: the entries plus three unsigned counters.
   */
  public interface LogInfoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:aclink.LogInfo)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .aclink.SingleLog log_list = 1;</code>
     */
    java.util.List<SingleLog> 
        getLogListList();
    /**
     * <code>repeated .aclink.SingleLog log_list = 1;</code>
     */
    SingleLog getLogList(int index);
    /**
     * <code>repeated .aclink.SingleLog log_list = 1;</code>
     */
    int getLogListCount();

    /**
     * <pre>
     * 开始日志ID
     * </pre>
     *
     * <code>uint32 log_id_begin = 2;</code>
     */
    int getLogIdBegin();

    /**
     * <pre>
     * 结束日志ID
     * </pre>
     *
     * <code>uint32 log_id_end = 3;</code>
     */
    int getLogIdEnd();

    /**
     * <pre>
     * 当前页数
     * </pre>
     *
     * <code>uint32 log_page_number = 4;</code>
     */
    int getLogPageNumber();
  }
  /**
   * Protobuf type {@code aclink.LogInfo}
   */
  public  static final class LogInfo extends
      com.google.protobuf.GeneratedMessageLite<
          LogInfo, LogInfo.Builder> implements
      // @@protoc_insertion_point(message_implements:aclink.LogInfo)
      LogInfoOrBuilder {
    /**
     * Starts with the shared immutable empty list; the first addition replaces it through
     * ensureLogListIsMutable.
     */
    public LogInfo() {
      logList_ = emptyProtobufList();
    }

    public int bitField0_;
    public static final int LOG_LIST_FIELD_NUMBER = 1;
    /**
     * Entries appear in wire order. After MAKE_IMMUTABLE the list is frozen, and writes to it then
     * fail with UnsupportedOperationException.
     */
    public com.google.protobuf.Internal.ProtobufList<SingleLog> logList_;
    /**
     * <code>repeated .aclink.SingleLog log_list = 1;</code>
     */
    public java.util.List<SingleLog> getLogListList() {
      // Returns the internal list without a wrapper; on a built or parsed message it is frozen, so
      // callers cannot change it through this view.
      return logList_;
    }
    /**
     * <code>repeated .aclink.SingleLog log_list = 1;</code>
     */
    public java.util.List<? extends SingleLogOrBuilder> 
        getLogListOrBuilderList() {
      // Same list as getLogListList, typed for read-only use.
      return logList_;
    }
    /**
     * <code>repeated .aclink.SingleLog log_list = 1;</code>
     */
    public int getLogListCount() {
      // Zero when no entries were set or parsed.
      return logList_.size();
    }
    /**
     * <code>repeated .aclink.SingleLog log_list = 1;</code>
     */
    public SingleLog getLogList(int index) {
      // An index outside 0 to count-1 throws IndexOutOfBoundsException from the list.
      return logList_.get(index);
    }
    /**
     * <code>repeated .aclink.SingleLog log_list = 1;</code>
     */
    public SingleLogOrBuilder getLogListOrBuilder(
        int index) {
      return logList_.get(index);
    }
    /**
     * The list may be the shared empty list or one frozen by a built message. In either case a
     * modifiable copy replaces it before any change, so other holders of the old list see nothing
     * change.
     */
    private void ensureLogListIsMutable() {
      if (!logList_.isModifiable()) {
        logList_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(logList_);
       }
    }

    /**
     * <code>repeated .aclink.SingleLog log_list = 1;</code>
     */
    private void setLogList(
        int index, SingleLog value) {
      // Null entries are refused before the list is copied or changed.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLogListIsMutable();
      // Replaces in place; the index must already exist, otherwise the list throws.
      logList_.set(index, value);
    }
    /**
     * <code>repeated .aclink.SingleLog log_list = 1;</code>
     */
    private void setLogList(
        int index, SingleLog.Builder builderForValue) {
      ensureLogListIsMutable();
      // Stores a snapshot built from the given builder.
      logList_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .aclink.SingleLog log_list = 1;</code>
     */
    private void addLogList(SingleLog value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLogListIsMutable();
      // Appends at the end, so the list keeps insertion order, which is also the order writeTo
      // uses.
      logList_.add(value);
    }
    /**
     * <code>repeated .aclink.SingleLog log_list = 1;</code>
     */
    private void addLogList(
        int index, SingleLog value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLogListIsMutable();
      // Inserts and shifts later entries up; index may equal the count, which appends.
      logList_.add(index, value);
    }
    /**
     * <code>repeated .aclink.SingleLog log_list = 1;</code>
     */
    private void addLogList(
        SingleLog.Builder builderForValue) {
      ensureLogListIsMutable();
      logList_.add(builderForValue.build());
    }
    /**
     * <code>repeated .aclink.SingleLog log_list = 1;</code>
     */
    private void addLogList(
        int index, SingleLog.Builder builderForValue) {
      ensureLogListIsMutable();
      logList_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .aclink.SingleLog log_list = 1;</code>
     */
    private void addAllLogList(
        Iterable<? extends SingleLog> values) {
      // Makes the list modifiable, then appends the values in iteration order through the runtime
      // helper.
      ensureLogListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, logList_);
    }
    /**
     * <code>repeated .aclink.SingleLog log_list = 1;</code>
     */
    private void clearLogList() {
      // Swaps in a new empty list rather than clearing the current one, which may be frozen or
      // shared with a built message.
      logList_ = emptyProtobufList();
    }
    /**
     * <code>repeated .aclink.SingleLog log_list = 1;</code>
     */
    private void removeLogList(int index) {
      // Removes by position, and later entries shift down.
      ensureLogListIsMutable();
      logList_.remove(index);
    }

    public static final int LOG_ID_BEGIN_FIELD_NUMBER = 2;
    /**
     * Unsigned on the wire; negative Java values stand for numbers at or above 2^31.
     */
    public int logIdBegin_;
    /**
     * <pre>
     * 开始日志ID
     * </pre>
     *
     * <code>uint32 log_id_begin = 2;</code>
     */
    public int getLogIdBegin() {
      return logIdBegin_;
    }
    /**
     * <pre>
     * 开始日志ID
     * </pre>
     *
     * <code>uint32 log_id_begin = 2;</code>
     */
    private void setLogIdBegin(int value) {

      logIdBegin_ = value;
    }
    /**
     * <pre>
     * 开始日志ID
     * </pre>
     *
     * <code>uint32 log_id_begin = 2;</code>
     */
    private void clearLogIdBegin() {

      logIdBegin_ = 0;
    }

    public static final int LOG_ID_END_FIELD_NUMBER = 3;
    /**
     * Same unsigned handling as logIdBegin_; zero is omitted.
     */
    public int logIdEnd_;
    /**
     * <pre>
     * 结束日志ID
     * </pre>
     *
     * <code>uint32 log_id_end = 3;</code>
     */
    public int getLogIdEnd() {
      return logIdEnd_;
    }
    /**
     * <pre>
     * 结束日志ID
     * </pre>
     *
     * <code>uint32 log_id_end = 3;</code>
     */
    private void setLogIdEnd(int value) {

      logIdEnd_ = value;
    }
    /**
     * <pre>
     * 结束日志ID
     * </pre>
     *
     * <code>uint32 log_id_end = 3;</code>
     */
    private void clearLogIdEnd() {

      logIdEnd_ = 0;
    }

    public static final int LOG_PAGE_NUMBER_FIELD_NUMBER = 4;
    /**
     * Unsigned page counter; a zero page is not written.
     */
    public int logPageNumber_;
    /**
     * <pre>
     * 当前页数
     * </pre>
     *
     * <code>uint32 log_page_number = 4;</code>
     */
    public int getLogPageNumber() {
      return logPageNumber_;
    }
    /**
     * <pre>
     * 当前页数
     * </pre>
     *
     * <code>uint32 log_page_number = 4;</code>
     */
    private void setLogPageNumber(int value) {

      logPageNumber_ = value;
    }
    /**
     * <pre>
     * 当前页数
     * </pre>
     *
     * <code>uint32 log_page_number = 4;</code>
     */
    private void clearLogPageNumber() {

      logPageNumber_ = 0;
    }

    /**
     * Each entry is written as its own field 1 record, in list order; an empty list writes nothing
     * for this field.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < logList_.size(); i++) {
        output.writeMessage(1, logList_.get(i));
      }
      // The counters follow the entries, each only when non-zero.
      if (logIdBegin_ != 0) {
        output.writeUInt32(2, logIdBegin_);
      }
      if (logIdEnd_ != 0) {
        output.writeUInt32(3, logIdEnd_);
      }
      if (logPageNumber_ != 0) {
        output.writeUInt32(4, logPageNumber_);
      }
    }

    /**
     * Cached size. Each entry costs its tag, a varint length and its own size; two entries of 9
     * bytes each add 22 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Walks the whole list once; the sum is cached afterwards.
      for (int i = 0; i < logList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, logList_.get(i));
      }
      if (logIdBegin_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, logIdBegin_);
      }
      if (logIdEnd_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, logIdEnd_);
      }
      if (logPageNumber_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, logPageNumber_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a page; repeated field 1 records are collected into the list in the order they
     * appear.
     */
    public static LogInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LogInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LogInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LogInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LogInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LogInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed page; null at the end of the stream.
     */
    public static LogInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LogInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LogInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LogInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder with an empty list and zero counters.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's entries and non-zero counters into a fresh builder.
     */
    public static Builder newBuilder(LogInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     **日志信息
     * </pre>
     *
     * Protobuf type {@code aclink.LogInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          LogInfo, Builder> implements
        // @@protoc_insertion_point(builder_implements:aclink.LogInfo)
        LogInfoOrBuilder {
      // Construct using com.taltevo.android.aclink.proto.AclinkProtos.LogInfo.newBuilder()
      private Builder() {
        // Fresh working instance bound to the shared default.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .aclink.SingleLog log_list = 1;</code>
       */
      public java.util.List<SingleLog> getLogListList() {
        // Wrapped as unmodifiable because the builder's working list may be modifiable, and
        // changes have to go through copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getLogListList());
      }
      /**
       * <code>repeated .aclink.SingleLog log_list = 1;</code>
       */
      public int getLogListCount() {
        // Count of entries in the builder's current list.
        return instance.getLogListCount();
      }/**
       * <code>repeated .aclink.SingleLog log_list = 1;</code>
       */
      public SingleLog getLogList(int index) {
        return instance.getLogList(index);
      }
      /**
       * <code>repeated .aclink.SingleLog log_list = 1;</code>
       */
      public Builder setLogList(
          int index, SingleLog value) {
        // Copy first, so that a LogInfo already built keeps its entries.
        copyOnWrite();
        instance.setLogList(index, value);
        return this;
      }
      /**
       * <code>repeated .aclink.SingleLog log_list = 1;</code>
       */
      public Builder setLogList(
          int index, SingleLog.Builder builderForValue) {
        copyOnWrite();
        instance.setLogList(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .aclink.SingleLog log_list = 1;</code>
       */
      public Builder addLogList(SingleLog value) {
        // copyOnWrite, then append; this works even when the current list is the frozen empty one,
        // since the message copies it first.
        copyOnWrite();
        instance.addLogList(value);
        return this;
      }
      /**
       * <code>repeated .aclink.SingleLog log_list = 1;</code>
       */
      public Builder addLogList(
          int index, SingleLog value) {
        // Positional insert after the copy; an out-of-range index throws
        // IndexOutOfBoundsException.
        copyOnWrite();
        instance.addLogList(index, value);
        return this;
      }
      /**
       * <code>repeated .aclink.SingleLog log_list = 1;</code>
       */
      public Builder addLogList(
          SingleLog.Builder builderForValue) {
        // Appends a snapshot of the given builder.
        copyOnWrite();
        instance.addLogList(builderForValue);
        return this;
      }
      /**
       * <code>repeated .aclink.SingleLog log_list = 1;</code>
       */
      public Builder addLogList(
          int index, SingleLog.Builder builderForValue) {
        copyOnWrite();
        instance.addLogList(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .aclink.SingleLog log_list = 1;</code>
       */
      public Builder addAllLogList(
          Iterable<? extends SingleLog> values) {
        // Appends every value in order, after the copy step.
        copyOnWrite();
        instance.addAllLogList(values);
        return this;
      }
      /**
       * <code>repeated .aclink.SingleLog log_list = 1;</code>
       */
      public Builder clearLogList() {
        // Resets to a fresh empty list, without touching lists held by built messages.
        copyOnWrite();
        instance.clearLogList();
        return this;
      }
      /**
       * <code>repeated .aclink.SingleLog log_list = 1;</code>
       */
      public Builder removeLogList(int index) {
        // Removes one entry by position after the copy step.
        copyOnWrite();
        instance.removeLogList(index);
        return this;
      }

      /**
       * <pre>
       * 开始日志ID
       * </pre>
       *
       * <code>uint32 log_id_begin = 2;</code>
       */
      public int getLogIdBegin() {
        return instance.getLogIdBegin();
      }
      /**
       * <pre>
       * 开始日志ID
       * </pre>
       *
       * <code>uint32 log_id_begin = 2;</code>
       */
      public Builder setLogIdBegin(int value) {
        // Any int is accepted, with no range check.
        copyOnWrite();
        instance.setLogIdBegin(value);
        return this;
      }
      /**
       * <pre>
       * 开始日志ID
       * </pre>
       *
       * <code>uint32 log_id_begin = 2;</code>
       */
      public Builder clearLogIdBegin() {
        copyOnWrite();
        instance.clearLogIdBegin();
        return this;
      }

      /**
       * <pre>
       * 结束日志ID
       * </pre>
       *
       * <code>uint32 log_id_end = 3;</code>
       */
      public int getLogIdEnd() {
        return instance.getLogIdEnd();
      }
      /**
       * <pre>
       * 结束日志ID
       * </pre>
       *
       * <code>uint32 log_id_end = 3;</code>
       */
      public Builder setLogIdEnd(int value) {
        // Any int is accepted, with no range check.
        copyOnWrite();
        instance.setLogIdEnd(value);
        return this;
      }
      /**
       * <pre>
       * 结束日志ID
       * </pre>
       *
       * <code>uint32 log_id_end = 3;</code>
       */
      public Builder clearLogIdEnd() {
        copyOnWrite();
        instance.clearLogIdEnd();
        return this;
      }

      /**
       * <pre>
       * 当前页数
       * </pre>
       *
       * <code>uint32 log_page_number = 4;</code>
       */
      public int getLogPageNumber() {
        return instance.getLogPageNumber();
      }
      /**
       * <pre>
       * 当前页数
       * </pre>
       *
       * <code>uint32 log_page_number = 4;</code>
       */
      public Builder setLogPageNumber(int value) {
        // Any int is accepted, with no range check.
        copyOnWrite();
        instance.setLogPageNumber(value);
        return this;
      }
      /**
       * <pre>
       * 当前页数
       * </pre>
       *
       * <code>uint32 log_page_number = 4;</code>
       */
      public Builder clearLogPageNumber() {
        copyOnWrite();
        instance.clearLogPageNumber();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:aclink.LogInfo)
    }
    /**
     * Dispatch hook for LogInfo; unlike the other messages, it has list state to freeze and to
     * merge.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LogInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezing the list makes built and parsed pages read-only; mutators reach it only after
        // ensureLogListIsMutable makes a copy.
        case MAKE_IMMUTABLE: {
          logList_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LogInfo other = (LogInfo) arg1;
          // The merging visitor appends other's entries after this one's; for example, 3 entries
          // merged with 2 give 5.
          logList_= visitor.visitList(logList_, other.logList_);
          // Each counter takes other's value when that value is non-zero.
          logIdBegin_ = visitor.visitInt(logIdBegin_ != 0, logIdBegin_,
              other.logIdBegin_ != 0, other.logIdBegin_);
          logIdEnd_ = visitor.visitInt(logIdEnd_ != 0, logIdEnd_,
              other.logIdEnd_ != 0, other.logIdEnd_);
          logPageNumber_ = visitor.visitInt(logPageNumber_ != 0, logPageNumber_,
              other.logPageNumber_ != 0, other.logPageNumber_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            // Combines the bit flags of both sides during a merge.
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads entries and counters; each field 1 record adds one entry, so entries accumulate
        // and are not replaced.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1, length-delimited. The list is copied out of its frozen or
                // shared state before the first addition.
                case 10: {
                  if (!logList_.isModifiable()) {
                    logList_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(logList_);
                  }
                  // Each entry is parsed separately and appended, keeping the order of the input.
                  logList_.add(
                      input.readMessage(SingleLog.parser(), extensionRegistry));
                  break;
                }
                // Tag 16 is field 2 as a varint.
                case 16: {

                  logIdBegin_ = input.readUInt32();
                  break;
                }
                // Tag 24 is field 3 as a varint.
                case 24: {

                  logIdEnd_ = input.readUInt32();
                  break;
                }
                // Tag 32 is field 4 as a varint.
                case 32: {

                  logPageNumber_ = input.readUInt32();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partial page, including the entries read so far, is attached to the exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also the fall-through target after the merge loop; that return is ignored.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation of the LogInfo parser.
          if (PARSER == null) {    synchronized (LogInfo.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:aclink.LogInfo)
    public static final LogInfo DEFAULT_INSTANCE;
    static {
      // Shared frozen page with an empty, frozen list.
      DEFAULT_INSTANCE = new LogInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static LogInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<LogInfo> PARSER;

    public static com.google.protobuf.Parser<LogInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of one log record: ids, channel, time, reserved value and outcome.
   */
  public interface SingleLogOrBuilder extends
      // @@protoc_insertion_point(interface_extends:aclink.SingleLog)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *日志ID
     * </pre>
     *
     * <code>uint32 log_id = 1;</code>
     */
    int getLogId();

    /**
     * <pre>
     *用户ID
     * </pre>
     *
     * <code>uint32 uid = 2;</code>
     */
    int getUid();

    /**
     * <pre>
     *开门类型
     * </pre>
     *
     * <code>.aclink.OpenDoorType open_door_type = 3;</code>
     */
    int getOpenDoorTypeValue();
    /**
     * <pre>
     *开门类型
     * </pre>
     *
     * <code>.aclink.OpenDoorType open_door_type = 3;</code>
     */
    OpenDoorType getOpenDoorType();

    /**
     * <pre>
     * 日志生成时间
     * </pre>
     *
     * <code>fixed32 open_door_time = 4;</code>
     */
    int getOpenDoorTime();

    /**
     * <pre>
     *预留数据
     * </pre>
     *
     * <code>uint32 reserved_data = 5;</code>
     */
    int getReservedData();

    /**
     * <pre>
     *错误码，标识是否正常开门
     * </pre>
     *
     * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
     */
    int getOpenDoorErrorCodeValue();
    /**
     * <pre>
     *错误码，标识是否正常开门
     * </pre>
     *
     * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
     */
    AclinkErrorCode getOpenDoorErrorCode();
  }
  /**
   * <p>
   **日志信息
   * </p>
   *
   * Protobuf type {@code aclink.SingleLog}
   */
  public  static final class SingleLog extends
      com.google.protobuf.GeneratedMessageLite<
          SingleLog, SingleLog.Builder> implements
      // @@protoc_insertion_point(message_implements:aclink.SingleLog)
      SingleLogOrBuilder {
    /**
     * All six fields start at 0, the same as an empty wire record.
     */
    public SingleLog() {
    }

    public static final int LOG_ID_FIELD_NUMBER = 1;
    /**
     * Unsigned id kept in a signed int; 0 means unset.
     */
    public int logId_;
    /**
     * <pre>
     *日志ID
     * </pre>
     *
     * <code>uint32 log_id = 1;</code>
     */
    public int getLogId() {
      return logId_;
    }
    /**
     * <pre>
     *日志ID
     * </pre>
     *
     * <code>uint32 log_id = 1;</code>
     */
    private void setLogId(int value) {

      logId_ = value;
    }
    /**
     * <pre>
     *日志ID
     * </pre>
     *
     * <code>uint32 log_id = 1;</code>
     */
    private void clearLogId() {

      logId_ = 0;
    }

    public static final int UID_FIELD_NUMBER = 2;
    /**
     * Unsigned user id; zero is omitted on output.
     */
    public int uid_;
    /**
     * <pre>
     *用户ID
     * </pre>
     *
     * <code>uint32 uid = 2;</code>
     */
    public int getUid() {
      return uid_;
    }
    /**
     * <pre>
     *用户ID
     * </pre>
     *
     * <code>uint32 uid = 2;</code>
     */
    private void setUid(int value) {

      uid_ = value;
    }
    /**
     * <pre>
     *用户ID
     * </pre>
     *
     * <code>uint32 uid = 2;</code>
     */
    private void clearUid() {

      uid_ = 0;
    }

    public static final int OPEN_DOOR_TYPE_FIELD_NUMBER = 3;
    /**
     * Raw channel number; numbers without a constant survive a round trip.
     */
    public int openDoorType_;
    /**
     * <pre>
     *开门类型
     * </pre>
     *
     * <code>.aclink.OpenDoorType open_door_type = 3;</code>
     */
    public int getOpenDoorTypeValue() {
      return openDoorType_;
    }
    /**
     * <pre>
     *开门类型
     * </pre>
     *
     * <code>.aclink.OpenDoorType open_door_type = 3;</code>
     */
    public OpenDoorType getOpenDoorType() {
      // For example, 3 gives OPEN_TYPE_QR_CHANNEL, while 9 gives null from forNumber and is
      // reported as UNRECOGNIZED.
      OpenDoorType result = OpenDoorType.forNumber(openDoorType_);
      return result == null ? OpenDoorType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *开门类型
     * </pre>
     *
     * <code>.aclink.OpenDoorType open_door_type = 3;</code>
     */
    private void setOpenDoorTypeValue(int value) {
      // Any number is stored, with no check.
      openDoorType_ = value;
    }
    /**
     * <pre>
     *开门类型
     * </pre>
     *
     * <code>.aclink.OpenDoorType open_door_type = 3;</code>
     */
    private void setOpenDoorType(OpenDoorType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // Stores the constant's number; UNRECOGNIZED would store -1.
      openDoorType_ = value.getNumber();
    }
    /**
     * <pre>
     *开门类型
     * </pre>
     *
     * <code>.aclink.OpenDoorType open_door_type = 3;</code>
     */
    private void clearOpenDoorType() {

      openDoorType_ = 0;
    }

    public static final int OPEN_DOOR_TIME_FIELD_NUMBER = 4;
    /**
     * Fixed32 on the wire, held signed; zero is left out.
     */
    public int openDoorTime_;
    /**
     * <pre>
     * 日志生成时间
     * </pre>
     *
     * <code>fixed32 open_door_time = 4;</code>
     */
    public int getOpenDoorTime() {
      return openDoorTime_;
    }
    /**
     * <pre>
     * 日志生成时间
     * </pre>
     *
     * <code>fixed32 open_door_time = 4;</code>
     */
    private void setOpenDoorTime(int value) {

      openDoorTime_ = value;
    }
    /**
     * <pre>
     * 日志生成时间
     * </pre>
     *
     * <code>fixed32 open_door_time = 4;</code>
     */
    private void clearOpenDoorTime() {

      openDoorTime_ = 0;
    }

    public static final int RESERVED_DATA_FIELD_NUMBER = 5;
    /**
     * Stored and written like the other uint32 fields.
     */
    public int reservedData_;
    /**
     * <pre>
     *预留数据
     * </pre>
     *
     * <code>uint32 reserved_data = 5;</code>
     */
    public int getReservedData() {
      return reservedData_;
    }
    /**
     * <pre>
     *预留数据
     * </pre>
     *
     * <code>uint32 reserved_data = 5;</code>
     */
    private void setReservedData(int value) {

      reservedData_ = value;
    }
    /**
     * <pre>
     *预留数据
     * </pre>
     *
     * <code>uint32 reserved_data = 5;</code>
     */
    private void clearReservedData() {

      reservedData_ = 0;
    }

    public static final int OPEN_DOOR_ERROR_CODE_FIELD_NUMBER = 6;
    /**
     * Raw AclinkErrorCode number for this record's outcome; 0 (AC_NONE) is omitted.
     */
    public int openDoorErrorCode_;
    /**
     * <pre>
     *错误码，标识是否正常开门
     * </pre>
     *
     * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
     */
    public int getOpenDoorErrorCodeValue() {
      return openDoorErrorCode_;
    }
    /**
     * <pre>
     *错误码，标识是否正常开门
     * </pre>
     *
     * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
     */
    public AclinkErrorCode getOpenDoorErrorCode() {
      // Unknown codes come back as UNRECOGNIZED, while the raw number stays in the field.
      AclinkErrorCode result = AclinkErrorCode.forNumber(openDoorErrorCode_);
      return result == null ? AclinkErrorCode.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *错误码，标识是否正常开门
     * </pre>
     *
     * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
     */
    private void setOpenDoorErrorCodeValue(int value) {
      // Any number is stored as it is.
      openDoorErrorCode_ = value;
    }
    /**
     * <pre>
     *错误码，标识是否正常开门
     * </pre>
     *
     * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
     */
    private void setOpenDoorErrorCode(AclinkErrorCode value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // UNRECOGNIZED stores -1, which writeTo would send as a negative varint.
      openDoorErrorCode_ = value.getNumber();
    }
    /**
     * <pre>
     *错误码，标识是否正常开门
     * </pre>
     *
     * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
     */
    private void clearOpenDoorErrorCode() {

      openDoorErrorCode_ = 0;
    }

    /**
     * Writes the six fields in order, skipping zeros; the checks must match getSerializedSize.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (logId_ != 0) {
        output.writeUInt32(1, logId_);
      }
      if (uid_ != 0) {
        output.writeUInt32(2, uid_);
      }
      // OPEN_TYPE_NONE is 0, so a record with no channel set leaves this field out.
      if (openDoorType_ != OpenDoorType.OPEN_TYPE_NONE.getNumber()) {
        output.writeEnum(3, openDoorType_);
      }
      // Four data bytes after tag 37 whenever the time is non-zero.
      if (openDoorTime_ != 0) {
        output.writeFixed32(4, openDoorTime_);
      }
      if (reservedData_ != 0) {
        output.writeUInt32(5, reservedData_);
      }
      // AC_NONE is 0; a code of AC_OK (1) is written as tag 48 and byte 1.
      if (openDoorErrorCode_ != AclinkErrorCode.AC_NONE.getNumber()) {
        output.writeEnum(6, openDoorErrorCode_);
      }
    }

    /**
     * Cached total. A record with log id 1, channel 2 and error code 1 is 2 + 2 + 2 = 6 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Log id 200 needs 3 bytes: the tag plus a two-byte varint.
      if (logId_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, logId_);
      }
      if (uid_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, uid_);
      }
      if (openDoorType_ != OpenDoorType.OPEN_TYPE_NONE.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, openDoorType_);
      }
      // A non-zero time always adds 5 bytes.
      if (openDoorTime_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(4, openDoorTime_);
      }
      if (reservedData_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(5, reservedData_);
      }
      if (openDoorErrorCode_ != AclinkErrorCode.AC_NONE.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(6, openDoorErrorCode_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses one record; absent fields stay zero.
     */
    public static SingleLog parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SingleLog parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SingleLog parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SingleLog parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SingleLog parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SingleLog parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed record, and returns null at the end of the stream.
     */
    public static SingleLog parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SingleLog parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SingleLog parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SingleLog parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder starting from an all-zero record.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-zero fields into a fresh builder.
     */
    public static Builder newBuilder(SingleLog prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <p>
     **日志信息
     * </p>
     *
     * Protobuf type {@code aclink.SingleLog}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SingleLog, Builder> implements
        // @@protoc_insertion_point(builder_implements:aclink.SingleLog)
        SingleLogOrBuilder {
      // Construct using com.taltevo.android.aclink.proto.AclinkProtos.SingleLog.newBuilder()
      private Builder() {
        // Fresh working instance bound to DEFAULT_INSTANCE.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *日志ID
       * </pre>
       *
       * <code>uint32 log_id = 1;</code>
       */
      public int getLogId() {
        return instance.getLogId();
      }
      /**
       * <pre>
       *日志ID
       * </pre>
       *
       * <code>uint32 log_id = 1;</code>
       */
      public Builder setLogId(int value) {
        // Copy first, then store; a record that was already built keeps its old id.
        copyOnWrite();
        instance.setLogId(value);
        return this;
      }
      /**
       * <pre>
       *日志ID
       * </pre>
       *
       * <code>uint32 log_id = 1;</code>
       */
      public Builder clearLogId() {
        copyOnWrite();
        instance.clearLogId();
        return this;
      }

      /**
       * <pre>
       *用户ID
       * </pre>
       *
       * <code>uint32 uid = 2;</code>
       */
      public int getUid() {
        return instance.getUid();
      }
      /**
       * <pre>
       *用户ID
       * </pre>
       *
       * <code>uint32 uid = 2;</code>
       */
      public Builder setUid(int value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      /**
       * <pre>
       *用户ID
       * </pre>
       *
       * <code>uint32 uid = 2;</code>
       */
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      /**
       * <pre>
       *开门类型
       * </pre>
       *
       * <code>.aclink.OpenDoorType open_door_type = 3;</code>
       */
      public int getOpenDoorTypeValue() {
        return instance.getOpenDoorTypeValue();
      }
      /**
       * <pre>
       *开门类型
       * </pre>
       *
       * <code>.aclink.OpenDoorType open_door_type = 3;</code>
       */
      public Builder setOpenDoorTypeValue(int value) {
        // Raw numbers are allowed here, including ones OpenDoorType does not define.
        copyOnWrite();
        instance.setOpenDoorTypeValue(value);
        return this;
      }
      /**
       * <pre>
       *开门类型
       * </pre>
       *
       * <code>.aclink.OpenDoorType open_door_type = 3;</code>
       */
      public OpenDoorType getOpenDoorType() {
        return instance.getOpenDoorType();
      }
      /**
       * <pre>
       *开门类型
       * </pre>
       *
       * <code>.aclink.OpenDoorType open_door_type = 3;</code>
       */
      public Builder setOpenDoorType(OpenDoorType value) {
        // The copy is taken, then the null check in the message setter runs.
        copyOnWrite();
        instance.setOpenDoorType(value);
        return this;
      }
      /**
       * <pre>
       *开门类型
       * </pre>
       *
       * <code>.aclink.OpenDoorType open_door_type = 3;</code>
       */
      public Builder clearOpenDoorType() {
        copyOnWrite();
        instance.clearOpenDoorType();
        return this;
      }

      /**
       * <pre>
       * 日志生成时间
       * </pre>
       *
       * <code>fixed32 open_door_time = 4;</code>
       */
      public int getOpenDoorTime() {
        return instance.getOpenDoorTime();
      }
      /**
       * <pre>
       * 日志生成时间
       * </pre>
       *
       * <code>fixed32 open_door_time = 4;</code>
       */
      public Builder setOpenDoorTime(int value) {
        copyOnWrite();
        instance.setOpenDoorTime(value);
        return this;
      }
      /**
       * <pre>
       * 日志生成时间
       * </pre>
       *
       * <code>fixed32 open_door_time = 4;</code>
       */
      public Builder clearOpenDoorTime() {
        copyOnWrite();
        instance.clearOpenDoorTime();
        return this;
      }

      /**
       * <pre>
       *预留数据
       * </pre>
       *
       * <code>uint32 reserved_data = 5;</code>
       */
      public int getReservedData() {
        return instance.getReservedData();
      }
      /**
       * <pre>
       *预留数据
       * </pre>
       *
       * <code>uint32 reserved_data = 5;</code>
       */
      public Builder setReservedData(int value) {
        copyOnWrite();
        instance.setReservedData(value);
        return this;
      }
      /**
       * <pre>
       *预留数据
       * </pre>
       *
       * <code>uint32 reserved_data = 5;</code>
       */
      public Builder clearReservedData() {
        copyOnWrite();
        instance.clearReservedData();
        return this;
      }

      /**
       * <pre>
       *错误码，标识是否正常开门
       * </pre>
       *
       * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
       */
      public int getOpenDoorErrorCodeValue() {
        return instance.getOpenDoorErrorCodeValue();
      }
      /**
       * <pre>
       *错误码，标识是否正常开门
       * </pre>
       *
       * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
       */
      public Builder setOpenDoorErrorCodeValue(int value) {
        // Stores the raw code without checking it.
        copyOnWrite();
        instance.setOpenDoorErrorCodeValue(value);
        return this;
      }
      /**
       * <pre>
       *错误码，标识是否正常开门
       * </pre>
       *
       * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
       */
      public AclinkErrorCode getOpenDoorErrorCode() {
        return instance.getOpenDoorErrorCode();
      }
      /**
       * <pre>
       *错误码，标识是否正常开门
       * </pre>
       *
       * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
       */
      public Builder setOpenDoorErrorCode(AclinkErrorCode value) {
        // Null is rejected by the message setter after the copy.
        copyOnWrite();
        instance.setOpenDoorErrorCode(value);
        return this;
      }
      /**
       * <pre>
       *错误码，标识是否正常开门
       * </pre>
       *
       * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
       */
      public Builder clearOpenDoorErrorCode() {
        copyOnWrite();
        instance.clearOpenDoorErrorCode();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:aclink.SingleLog)
    }
    /**
     * Dispatch hook for SingleLog: scalar fields only, so freezing has nothing to do.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SingleLog();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SingleLog other = (SingleLog) arg1;
          // Each pair merges by the non-zero rule: other's value replaces this one unless other's
          // is 0.
          logId_ = visitor.visitInt(logId_ != 0, logId_,
              other.logId_ != 0, other.logId_);
          uid_ = visitor.visitInt(uid_ != 0, uid_,
              other.uid_ != 0, other.uid_);
          // The two enum fields merge as plain ints, so unknown numbers are carried across too.
          openDoorType_ = visitor.visitInt(openDoorType_ != 0, openDoorType_,
              other.openDoorType_ != 0, other.openDoorType_);
          openDoorTime_ = visitor.visitInt(openDoorTime_ != 0, openDoorTime_,
              other.openDoorTime_ != 0, other.openDoorTime_);
          reservedData_ = visitor.visitInt(reservedData_ != 0, reservedData_,
              other.reservedData_ != 0, other.reservedData_);
          openDoorErrorCode_ = visitor.visitInt(openDoorErrorCode_ != 0, openDoorErrorCode_,
              other.openDoorErrorCode_ != 0, other.openDoorErrorCode_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        // Reads fields until the end of input; repeats of a field replace its earlier value.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 as a varint.
                case 8: {

                  logId_ = input.readUInt32();
                  break;
                }
                case 16: {

                  uid_ = input.readUInt32();
                  break;
                }
                // Tag 24 is field 3; the channel number is stored raw.
                case 24: {
                  int rawValue = input.readEnum();

                  openDoorType_ = rawValue;
                  break;
                }
                // Tag 37 is field 4 as fixed32 (4 << 3 | 5).
                case 37: {

                  openDoorTime_ = input.readFixed32();
                  break;
                }
                case 40: {

                  reservedData_ = input.readUInt32();
                  break;
                }
                // Tag 48 is field 6; the code is stored raw, without checking it against
                // AclinkErrorCode.
                case 48: {
                  int rawValue = input.readEnum();

                  openDoorErrorCode_ = rawValue;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wraps the parse error and attaches the partly read record.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by fall-through after the read loop; the runtime ignores the value there.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-protected creation of the record parser.
          if (PARSER == null) {    synchronized (SingleLog.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:aclink.SingleLog)
    public static final SingleLog DEFAULT_INSTANCE;
    static {
      // Frozen all-zero record shared as default and prototype.
      DEFAULT_INSTANCE = new SingleLog();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static SingleLog getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<SingleLog> PARSER;

    public static com.google.protobuf.Parser<SingleLog> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  /**
   * No extensions are declared for these messages, so nothing is added to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
