/*
 * Holds one contract's initcode as a protobuf message whose single oneof carries either raw
 * failed-initcode bytes (field 2) or a nested ExecutedInitcode message (field 3), never both at
 * once. The immutable message keeps the chosen case number in codeCase_ and its value in code_,
 * and its getters check that number before casting, falling back to an empty ByteString or the
 * ExecutedInitcode default instance. The Builder keeps the same pair. For in-place editing it can
 * move the nested value into a SingleFieldBuilder, and buildPartial copies the pair into a new
 * message. PARSER fills a Builder through mergeFrom over a CodedInputStream, and every static
 * parseFrom overload ends up there.
 */
package com.evnovia.hapi.block.stream.trace.protoc;

/**
 * Protobuf type {@code com.evnovia.hapi.block.stream.trace.ContractInitcode}
 */
public final class ContractInitcode extends
        com.google.protobuf.GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:com.evnovia.hapi.block.stream.trace.ContractInitcode)
        ContractInitcodeOrBuilder {
private static final long serialVersionUID = 0L;
  // Use ContractInitcode.newBuilder() to construct.
  private ContractInitcode(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    // Only the superclass state comes from the builder here; the oneof pair is filled in
    // afterwards by Builder.buildPartialOneofs.
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE, which leaves codeCase_ at 0, so every getter on it returns the
   * empty fallback value.
   */
  private ContractInitcode() {
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.evnovia.hapi.block.stream.trace.protoc.SmartContractService.internal_static_com_evnovia_hapi_block_stream_trace_ContractInitcode_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective field accessors to this class and its
    // Builder before they are handed out.
    return com.evnovia.hapi.block.stream.trace.protoc.SmartContractService.internal_static_com_evnovia_hapi_block_stream_trace_ContractInitcode_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode.class, com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode.Builder.class);
  }

  /**
   * Oneof discriminator: 0 means nothing is set, 2 means code_ holds a ByteString, 3 means code_
   * holds an ExecutedInitcode; every cast below depends on these two fields being changed
   * together.
   */
  private int codeCase_ = 0;
  private java.lang.Object code_;
  /**
   * Names each oneof state; the numbers equal the protobuf field numbers of the two alternatives,
   * with 0 for the unset state.
   */
  public enum CodeCase
      implements com.google.protobuf.Internal.EnumLite,
      com.google.protobuf.AbstractMessage.InternalOneOfEnum {
    FAILED_INITCODE(2),
    EXECUTED_INITCODE(3),
    CODE_NOT_SET(0);
    private final int value;
    private CodeCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static CodeCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Any number other than 0, 2 or 3 yields null rather than throwing, e.g. forNumber(1) returns
     * null.
     */
    public static CodeCase forNumber(int value) {
      switch (value) {
        case 2: return FAILED_INITCODE;
        case 3: return EXECUTED_INITCODE;
        case 0: return CODE_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public CodeCase
  getCodeCase() {
    return CodeCase.forNumber(
        codeCase_);
  }

  public static final int FAILED_INITCODE_FIELD_NUMBER = 2;
  public boolean hasFailedInitcode() {
    return codeCase_ == 2;
  }
  /**
   * Returns ByteString.EMPTY, not null, when field 2 is not the chosen case, so an empty result
   * alone does not tell whether the field was set; hasFailedInitcode does.
   */
  public com.google.protobuf.ByteString getFailedInitcode() {
    if (codeCase_ == 2) {
      return (com.google.protobuf.ByteString) code_;
    }
    return com.google.protobuf.ByteString.EMPTY;
  }

  public static final int EXECUTED_INITCODE_FIELD_NUMBER = 3;
  @java.lang.Override
  public boolean hasExecutedInitcode() {
    return codeCase_ == 3;
  }
  @java.lang.Override
  public com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode getExecutedInitcode() {
    if (codeCase_ == 3) {
       return (com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode) code_;
    }
    return com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode.getDefaultInstance();
  }
  @java.lang.Override
  public com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcodeOrBuilder getExecutedInitcodeOrBuilder() {
    if (codeCase_ == 3) {
       return (com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode) code_;
    }
    return com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode.getDefaultInstance();
  }

  /**
   * Caches the check result: -1 means not yet computed, 1 initialized, 0 not initialized.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No required fields are checked, so the first call stores 1 and every later call takes the
    // fast path.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Writes at most one alternative, chosen by codeCase_, then the unknown fields so unrecognized
    // data survives a parse-and-write round trip.
    if (codeCase_ == 2) {
      output.writeBytes(
          2, (com.google.protobuf.ByteString) code_);
    }
    if (codeCase_ == 3) {
      output.writeMessage(3, (com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode) code_);
    }
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize is inherited and starts at -1; the size is computed once and reused, which
    // relies on the message not changing after it is built.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (codeCase_ == 2) {
      // computeBytesSize counts tag, length prefix and payload; for example, a 4-byte value costs
      // 1 tag byte plus 1 length byte plus 4 = 6 bytes.
      size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(
              2, (com.google.protobuf.ByteString) code_);
    }
    if (codeCase_ == 3) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, (com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode) code_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects of another type go to the superclass comparison instead of being rejected here.
    if (!(obj instanceof com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode)) {
      return super.equals(obj);
    }
    com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode other = (com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode) obj;

    // Cases are compared first, so a message whose field 2 holds empty bytes differs from one with
    // nothing set, even though both getters return empty.
    if (!getCodeCase().equals(other.getCodeCase())) return false;
    switch (codeCase_) {
      case 2:
        if (!getFailedInitcode()
            .equals(other.getFailedInitcode())) return false;
        break;
      case 3:
        if (!getExecutedInitcode()
            .equals(other.getExecutedInitcode())) return false;
        break;
      case 0:
      default:
    }
    // Unknown fields take part in equality, so two messages that differ only in unrecognized data
    // are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // A stored hash of 0 counts as not yet computed, so a message whose hash really is 0
    // recomputes it on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes the descriptor, the chosen field's number and its value with distinct prime
    // multipliers; the field number keeps equal payloads under different cases from hashing alike.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    switch (codeCase_) {
      case 2:
        hash = (37 * hash) + FAILED_INITCODE_FIELD_NUMBER;
        hash = (53 * hash) + getFailedInitcode().hashCode();
        break;
      case 3:
        hash = (37 * hash) + EXECUTED_INITCODE_FIELD_NUMBER;
        hash = (53 * hash) + getExecutedInitcode().hashCode();
        break;
      case 0:
      default:
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Byte-based overloads go straight to PARSER, which reports malformed input as
    // InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream overloads use parseWithIOException so that an underlying IOException reaches the
    // caller as such instead of wrapped.
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix, then exactly that many bytes as one message, so several
    // messages can follow one another on one stream.
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder returns a fresh empty Builder, so this needs no extra
    // setup.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode prototype) {
    // The new Builder gets the prototype's chosen alternative and unknown fields through the typed
    // mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing set, so its merge is skipped.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessage.BuilderParent parent) {
    // The parent is notified of later edits, which lets this builder sit inside another message's
    // builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.evnovia.hapi.block.stream.trace.ContractInitcode}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.block.stream.trace.ContractInitcode)
      com.evnovia.hapi.block.stream.trace.protoc.ContractInitcodeOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evnovia.hapi.block.stream.trace.protoc.SmartContractService.internal_static_com_evnovia_hapi_block_stream_trace_ContractInitcode_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evnovia.hapi.block.stream.trace.protoc.SmartContractService.internal_static_com_evnovia_hapi_block_stream_trace_ContractInitcode_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode.class, com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode.Builder.class);
    }

    // Construct using com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode.newBuilder()
    private Builder() {

    }

    private Builder(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      // Registers the parent so that changes made here propagate to the enclosing builder.
      super(parent);

    }
    @java.lang.Override
    public Builder clear() {
      // An existing nested builder is emptied but kept as an object, and the oneof pair is reset
      // so a later build sees no case.
      super.clear();
      bitField0_ = 0;
      if (executedInitcodeBuilder_ != null) {
        executedInitcodeBuilder_.clear();
      }
      codeCase_ = 0;
      code_ = null;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.evnovia.hapi.block.stream.trace.protoc.SmartContractService.internal_static_com_evnovia_hapi_block_stream_trace_ContractInitcode_descriptor;
    }

    @java.lang.Override
    public com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode getDefaultInstanceForType() {
      return com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode.getDefaultInstance();
    }

    @java.lang.Override
    public com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode build() {
      // isInitialized always returns true for this message, so build never throws here and yields
      // the same result as buildPartial.
      com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode buildPartial() {
      com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode result = new com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      // Oneof state is copied on its own path because the field-3 value may live in the nested
      // builder instead of code_.
      buildPartialOneofs(result);
      onBuilt();
      return result;
    }

    private void buildPartial0(com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode result) {
      int from_bitField0_ = bitField0_;
    }

    private void buildPartialOneofs(com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode result) {
      result.codeCase_ = codeCase_;
      result.code_ = this.code_;
      // While field 3 is edited through executedInitcodeBuilder_, code_ is null, so the value must
      // be built from the nested builder; otherwise code_ is copied as is.
      if (codeCase_ == 3 &&
          executedInitcodeBuilder_ != null) {
        result.code_ = executedInitcodeBuilder_.build();
      }
    }

    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A ContractInitcode takes the typed field-by-field path; any other message type goes
      // through the superclass's reflective merge.
      if (other instanceof com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode) {
        return mergeFrom((com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode other) {
      // Merging the default instance changes nothing, so it returns early without calling
      // onChanged.
      if (other == com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode.getDefaultInstance()) return this;
      // Field 2 replaces the current value, while field 3 merges into any ExecutedInitcode already
      // present; in both cases the other alternative is dropped.
      switch (other.getCodeCase()) {
        case FAILED_INITCODE: {
          setFailedInitcode(other.getFailedInitcode());
          break;
        }
        case EXECUTED_INITCODE: {
          mergeExecutedInitcode(other.getExecutedInitcode());
          break;
        }
        case CODE_NOT_SET: {
          break;
        }
      }
      // Unknown fields from the other message are appended to this builder's own.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // The builder has no required fields either, so it reports initialized at every stage.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input; a tag is field number shifted left 3 bits OR wire
          // type, so 18 = (2<<3)|2 is field 2 and 26 = (3<<3)|2 is field 3, both length-delimited.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 18: {
              // A field-2 tag replaces whatever alternative was chosen before it.
              code_ = input.readBytes();
              codeCase_ = 2;
              break;
            } // case 18
            case 26: {
              // Reads straight into the nested builder, whose accessor also selects case 3, so
              // repeated field-3 entries merge into one ExecutedInitcode.
              input.readMessage(
                  internalGetExecutedInitcodeFieldBuilder().getBuilder(),
                  extensionRegistry);
              codeCase_ = 3;
              break;
            } // case 26
            default: {
              // Unrecognized tags are kept as unknown fields; a false return means an end-group
              // tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // unwrapIOException gives back an IOException that was wrapped during parsing, so callers
        // see the original I/O failure.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder learns about partially read contents.
        onChanged();
      } // finally
      return this;
    }
    /**
     * The builder's own oneof pair; while a nested builder is active for case 3, code_ is null and
     * the value lives in executedInitcodeBuilder_.
     */
    private int codeCase_ = 0;
    private java.lang.Object code_;
    public CodeCase
        getCodeCase() {
      return CodeCase.forNumber(
          codeCase_);
    }

    public Builder clearCode() {
      // Resets to CODE_NOT_SET whatever alternative was chosen, with a single change notification.
      codeCase_ = 0;
      code_ = null;
      onChanged();
      return this;
    }

    private int bitField0_;

    public boolean hasFailedInitcode() {
      return codeCase_ == 2;
    }
    public com.google.protobuf.ByteString getFailedInitcode() {
      if (codeCase_ == 2) {
        return (com.google.protobuf.ByteString) code_;
      }
      return com.google.protobuf.ByteString.EMPTY;
    }
    public Builder setFailedInitcode(com.google.protobuf.ByteString value) {
      // Null is rejected, but an empty ByteString is accepted and still counts as field 2 being
      // set.
      if (value == null) { throw new NullPointerException(); }
      codeCase_ = 2;
      code_ = value;


      onChanged();
      return this;
    }
    public Builder clearFailedInitcode() {
      // Acts only when field 2 is the current case, so it never clears a chosen ExecutedInitcode.
      if (codeCase_ == 2) {
        codeCase_ = 0;
        code_ = null;
        onChanged();
      }
      return this;
    }

    /**
     * Created on first demand by internalGetExecutedInitcodeFieldBuilder; while it is null, the
     * ExecutedInitcode value is kept directly in code_.
     */
    private com.google.protobuf.SingleFieldBuilder<
        com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode, com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode.Builder, com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcodeOrBuilder> executedInitcodeBuilder_;
    @java.lang.Override
    public boolean hasExecutedInitcode() {
      return codeCase_ == 3;
    }
    @java.lang.Override
    public com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode getExecutedInitcode() {
      // Reads from whichever holder is active; with a nested builder, getMessage returns its
      // current contents as a message.
      if (executedInitcodeBuilder_ == null) {
        if (codeCase_ == 3) {
          return (com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode) code_;
        }
        return com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode.getDefaultInstance();
      } else {
        if (codeCase_ == 3) {
          return executedInitcodeBuilder_.getMessage();
        }
        return com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode.getDefaultInstance();
      }
    }
    public Builder setExecutedInitcode(com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode value) {
      // Without a nested builder the value goes into code_ after a null check; with one, it
      // replaces that builder's message.
      if (executedInitcodeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        code_ = value;
        onChanged();
      } else {
        executedInitcodeBuilder_.setMessage(value);
      }
      // The case is switched last, which discards a field-2 value that was chosen before.
      codeCase_ = 3;
      return this;
    }
    public Builder setExecutedInitcode(
        com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode.Builder builderForValue) {
      // The given builder is built right away, so later edits to it do not reach this message.
      if (executedInitcodeBuilder_ == null) {
        code_ = builderForValue.build();
        onChanged();
      } else {
        executedInitcodeBuilder_.setMessage(builderForValue.build());
      }
      codeCase_ = 3;
      return this;
    }
    public Builder mergeExecutedInitcode(com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode value) {
      if (executedInitcodeBuilder_ == null) {
        // Merges through a temporary builder only when field 3 already holds a non-default value;
        // otherwise value simply replaces code_, since merging into the default adds nothing.
        if (codeCase_ == 3 &&
            code_ != com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode.getDefaultInstance()) {
          code_ = com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode.newBuilder((com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode) code_)
              .mergeFrom(value).buildPartial();
        } else {
          code_ = value;
        }
        onChanged();
      } else {
        // With a nested builder, a merge happens only if case 3 was current; otherwise value
        // replaces the builder's leftover contents.
        if (codeCase_ == 3) {
          executedInitcodeBuilder_.mergeFrom(value);
        } else {
          executedInitcodeBuilder_.setMessage(value);
        }
      }
      codeCase_ = 3;
      return this;
    }
    public Builder clearExecutedInitcode() {
      // The oneof resets only if field 3 is current, while an existing nested builder is emptied
      // in every case.
      if (executedInitcodeBuilder_ == null) {
        if (codeCase_ == 3) {
          codeCase_ = 0;
          code_ = null;
          onChanged();
        }
      } else {
        if (codeCase_ == 3) {
          codeCase_ = 0;
          code_ = null;
        }
        executedInitcodeBuilder_.clear();
      }
      return this;
    }
    public com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode.Builder getExecutedInitcodeBuilder() {
      // Asking for this builder selects case 3 and marks the builder changed, even if the caller
      // never writes to it.
      return internalGetExecutedInitcodeFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcodeOrBuilder getExecutedInitcodeOrBuilder() {
      // With an active nested builder, the live view reflects edits made through
      // getExecutedInitcodeBuilder.
      if ((codeCase_ == 3) && (executedInitcodeBuilder_ != null)) {
        return executedInitcodeBuilder_.getMessageOrBuilder();
      } else {
        if (codeCase_ == 3) {
          return (com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode) code_;
        }
        return com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode.getDefaultInstance();
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode, com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode.Builder, com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcodeOrBuilder>
        internalGetExecutedInitcodeFieldBuilder() {
      // On first use, the nested builder is seeded with the current ExecutedInitcode, or with the
      // default instance if another case was chosen; code_ is then nulled so the nested builder
      // alone holds the value.
      if (executedInitcodeBuilder_ == null) {
        if (!(codeCase_ == 3)) {
          code_ = com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode.getDefaultInstance();
        }
        executedInitcodeBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode, com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode.Builder, com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcodeOrBuilder>(
                (com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode) code_,
                getParentForChildren(),
                isClean());
        code_ = null;
      }
      // Selecting case 3 here is what lets parsing and getExecutedInitcodeBuilder switch the oneof
      // just by asking for the nested builder.
      codeCase_ = 3;
      onChanged();
      return executedInitcodeBuilder_;
    }


    // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.block.stream.trace.ContractInitcode)
  }

  // @@protoc_insertion_point(class_scope:com.evnovia.hapi.block.stream.trace.ContractInitcode)
  private static final com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode DEFAULT_INSTANCE;
  static {
    // Checks during class loading that the protobuf runtime on the classpath accepts this message
    // class, failing early on a mismatch.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        4,
        31,
        1,
        "",
        ContractInitcode.class.getName());
    // Shared empty message used for fallbacks, identity checks in mergeFrom and toBuilder, and as
    // the starting point of newBuilder.
    DEFAULT_INSTANCE = new com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode();
  }

  public static com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<ContractInitcode>
      PARSER = new com.google.protobuf.AbstractParser<ContractInitcode>() {
    @java.lang.Override
    public ContractInitcode parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Each failure type is turned into InvalidProtocolBufferException with the partial message
        // attached.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Returns without an initialization check; AbstractParser's non-partial entry points run
      // that check themselves.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<ContractInitcode> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<ContractInitcode> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
