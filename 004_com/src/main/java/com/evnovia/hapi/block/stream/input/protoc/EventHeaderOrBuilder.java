package com.evnovia.hapi.block.stream.input.protoc;

/**
 * Read accessors shared by the EventHeader message and its builder: event_core (field 1), the
 * repeated parents (field 2) and signature_middle_bit (field 3). A parents index must lie between
 * 0 and getParentsCount() - 1. The event_core type comes from the legacy package.
 */
public interface EventHeaderOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>.com.evnovia.hapi.platform.event.EventCore event_core = 1;</code>
   * @return Whether the eventCore field is set.
   */
  boolean hasEventCore();
  /**
   * <code>.com.evnovia.hapi.platform.event.EventCore event_core = 1;</code>
   * @return The eventCore.
   */
  com.evnovia.hapi.platform.event.legacy.EventCore getEventCore();
  /**
   * <code>.com.evnovia.hapi.platform.event.EventCore event_core = 1;</code>
   */
  com.evnovia.hapi.platform.event.legacy.EventCoreOrBuilder getEventCoreOrBuilder();

  /**
   * <code>repeated .com.evnovia.hapi.block.stream.input.ParentEventReference parents = 2;</code>
   */
  java.util.List<ParentEventReference> 
      getParentsList();
  /**
   * <code>repeated .com.evnovia.hapi.block.stream.input.ParentEventReference parents = 2;</code>
   */
  ParentEventReference getParents(int index);
  /**
   * <code>repeated .com.evnovia.hapi.block.stream.input.ParentEventReference parents = 2;</code>
   */
  int getParentsCount();
  /**
   * <code>repeated .com.evnovia.hapi.block.stream.input.ParentEventReference parents = 2;</code>
   */
  java.util.List<? extends ParentEventReferenceOrBuilder>
      getParentsOrBuilderList();
  /**
   * <code>repeated .com.evnovia.hapi.block.stream.input.ParentEventReference parents = 2;</code>
   */
  ParentEventReferenceOrBuilder getParentsOrBuilder(
      int index);

  /**
   * <code>bool signature_middle_bit = 3;</code>
   * @return The signatureMiddleBit.
   */
  boolean getSignatureMiddleBit();
}
