/*
 * Converts a Schedule to and from JSON text. parseImpl walks the key/value pairs of a parsed JSON
 * object and fills one local per field, starting from its default. It then builds the Schedule
 * from those locals. Nested messages and the signatories list are handed to their own JSON codecs
 * with one less level of depth. toJSONImpl renders only fields that differ from their defaults,
 * one string each, and joins them at a child indent.
 */
package com.evnovia.hapi.node.state.schedule.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.transaction.TransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// spotless:off
public final class ScheduleJsonCodec extends JsonCodec<Schedule> {
  /**
   * Method that needs to be implemented by extending classes. Sub-parsers pick fields from input and decides if they
   * fill all required fields or throw {@link ParseException}. It is also possible to add field codecs that specify how
   * given field is parsed and returns constructed data object.
   *
   * @param objectContext root context containing all the fields
   * @param strictMode parse in strict mode, throwing exception on unknown fields
   * @param maxDepth maximum depth allowed for recursive messages
   * @param maxSize the max size for arrays or strings field
   * @return parsed data
   * @throws ParseException throws for any fields that are not valid JSON
   */
  @Override
  @NonNull
  protected final Schedule parseImpl(
      @Nullable JSONParser.ObjContext objectContext, boolean strictMode, int maxDepth, final int maxSize)
      throws ParseException {
    // The depth check runs first, and every nested parse below receives maxDepth-1. With maxDepth
    // 0, the top-level object still parses, but any nested object such as scheduleId is parsed
    // with -1 and fails.
    if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
    try {
      // Every local starts at its default: null for messages, false, the empty memo, 0 for longs
      // and an empty list. A key absent from the input therefore leaves its default in the built
      // Schedule.
      ScheduleID temp_schedule_id = null;
      boolean temp_deleted = false;
      boolean temp_executed = false;
      boolean temp_wait_for_expiry = false;
      String temp_memo = "";
      AccountID temp_scheduler_account_id = null;
      AccountID temp_payer_account_id = null;
      Key temp_admin_key = null;
      Timestamp temp_schedule_valid_start = null;
      long temp_provided_expiration_second = 0L;
      long temp_calculated_expiration_second = 0L;
      Timestamp temp_resolution_time = null;
      SchedulableTransactionBody temp_scheduled_transaction = null;
      TransactionBody temp_original_create_transaction = null;
      List<Key> temp_signatories = Collections.emptyList();

      // A null objectContext fails here with a NullPointerException, which the catch at the end
      // rethrows as a ParseException.
      for (var pair : objectContext.pair()) {
        // Keys are matched after passing through JsonTools.toJsonFieldName, so the labels are
        // camelCase names. Each case plainly assigns, so a key repeated in the input keeps its
        // last value.
        switch (JsonTools.toJsonFieldName(pair.STRING().getText())) {
          // Nested messages are always parsed with strictMode false, whatever the caller passed.
          // Unknown keys inside children are therefore ignored even in strict mode.
          case "scheduleId" ->
              temp_schedule_id = ScheduleID.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth-1, maxSize);
          case "deleted" -> temp_deleted = JsonTools.parseBoolean(pair.value());
          case "executed" -> temp_executed = JsonTools.parseBoolean(pair.value());
          case "waitForExpiry" -> temp_wait_for_expiry = JsonTools.parseBoolean(pair.value());
          // When the value is not a JSON string, null goes to checkSize. Otherwise checkSize
          // bounds the raw text by maxSize before unescape runs.
          case "memo" -> temp_memo = JsonTools.unescape(JsonTools.checkSize("memo",pair.value().STRING() == null ? null : pair.value().STRING().getText(), maxSize));
          case "schedulerAccountId" ->
              temp_scheduler_account_id = AccountID.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth-1, maxSize);
          case "payerAccountId" ->
              temp_payer_account_id = AccountID.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth-1, maxSize);
          case "adminKey" -> temp_admin_key = Key.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth-1, maxSize);
          case "scheduleValidStart" ->
              temp_schedule_valid_start = Timestamp.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth-1, maxSize);
          // Both expiration seconds go through JsonTools.parseLong. A zero here is
          // indistinguishable from an absent key.
          case "providedExpirationSecond" -> temp_provided_expiration_second = JsonTools.parseLong(pair.value());
          case "calculatedExpirationSecond" -> temp_calculated_expiration_second = JsonTools.parseLong(pair.value());
          case "resolutionTime" ->
              temp_resolution_time = Timestamp.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth-1, maxSize);
          case "scheduledTransaction" ->
              temp_scheduled_transaction = SchedulableTransactionBody.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth-1, maxSize);
          case "originalCreateTransaction" ->
              temp_original_create_transaction = TransactionBody.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth-1, maxSize);
          // The raw array is size-checked against maxSize before parseObjArray parses each element
          // with Key.JSON at maxDepth-1.
          case "signatories" ->
              temp_signatories = JsonTools.parseObjArray(JsonTools.checkSize("signatories",pair.value().arr().value(), maxSize), Key.JSON, maxDepth-1, maxSize);
          default -> {
            // Unknown keys are silently skipped unless strictMode is set. In that case the
            // exception carries the key text as written in the input.
            if (strictMode) throw new UnknownFieldException(pair.STRING().getText());
          }
        }
      }

      // The arguments are positional, so their order must match the Schedule constructor's
      // parameter order exactly.
      return new Schedule(
          temp_schedule_id,
          temp_deleted,
          temp_executed,
          temp_wait_for_expiry,
          temp_memo,
          temp_scheduler_account_id,
          temp_payer_account_id,
          temp_admin_key,
          temp_schedule_valid_start,
          temp_provided_expiration_second,
          temp_calculated_expiration_second,
          temp_resolution_time,
          temp_scheduled_transaction,
          temp_original_create_transaction,
          temp_signatories);
    } catch (Exception ex) {
      // Every failure, including a ParseException or UnknownFieldException from above, ends up
      // wrapped in a new ParseException.
      throw new ParseException(ex);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected String toJSONImpl(@NonNull final Schedule value, final String indent, final boolean inline) {
    // The inline flag only drops the indent before the opening brace. Field lines and the closing
    // brace still use indent.
    final var sb = new StringBuilder();
    // With inline the opening brace has no indent, but the closing brace always does.
    sb.append(inline ? "{\n" : indent + "{\n");
    // The child indent is two spaces deeper than the parent's. Nested codecs receive it so that
    // their own braces line up under the field name.
    final var childIndent = indent + "  ";
    final List<String> fieldLines = new ArrayList<>();
    // Each field is written only when it differs from its parse default. A null message, a false
    // boolean, a null or empty memo, a zero long or an empty signatories list is omitted, and
    // parsing restores the same default.
    if (value.scheduleId() != null)
      fieldLines.add(JsonTools.field(childIndent,"scheduleId", ScheduleID.JSON, value.scheduleId()));
    if (value.deleted()) fieldLines.add(JsonTools.field("deleted", value.deleted()));
    if (value.executed()) fieldLines.add(JsonTools.field("executed", value.executed()));
    if (value.waitForExpiry()) fieldLines.add(JsonTools.field("waitForExpiry", value.waitForExpiry()));
    if (value.memo() != null && !value.memo().isEmpty()) fieldLines.add(JsonTools.field("memo", value.memo()));
    if (value.schedulerAccountId() != null)
      fieldLines.add(JsonTools.field(childIndent,"schedulerAccountId", AccountID.JSON, value.schedulerAccountId()));
    if (value.payerAccountId() != null)
      fieldLines.add(JsonTools.field(childIndent,"payerAccountId", AccountID.JSON, value.payerAccountId()));
    if (value.adminKey() != null)
      fieldLines.add(JsonTools.field(childIndent,"adminKey", Key.JSON, value.adminKey()));
    if (value.scheduleValidStart() != null)
      fieldLines.add(JsonTools.field(childIndent,"scheduleValidStart", Timestamp.JSON, value.scheduleValidStart()));
    if (value.providedExpirationSecond() != 0L)
      fieldLines.add(JsonTools.field("providedExpirationSecond", value.providedExpirationSecond()));
    if (value.calculatedExpirationSecond() != 0L)
      fieldLines.add(JsonTools.field("calculatedExpirationSecond", value.calculatedExpirationSecond()));
    if (value.resolutionTime() != null)
      fieldLines.add(JsonTools.field(childIndent,"resolutionTime", Timestamp.JSON, value.resolutionTime()));
    if (value.scheduledTransaction() != null)
      fieldLines.add(JsonTools.field(childIndent,"scheduledTransaction", SchedulableTransactionBody.JSON, value.scheduledTransaction()));
    if (value.originalCreateTransaction() != null)
      fieldLines.add(JsonTools.field(childIndent,"originalCreateTransaction", TransactionBody.JSON, value.originalCreateTransaction()));
    if (!value.signatories().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent,"signatories", Key.JSON, value.signatories()));
    // With no field lines, nothing goes between the braces. With indent "" and inline false, a
    // default Schedule renders as "{\n}".
    if (!fieldLines.isEmpty()) {
      sb.append(childIndent);
      sb.append(String.join(",\n" + childIndent, fieldLines));
      sb.append("\n");
    }
    // The closing brace always takes the parent indent, whether or not the opening brace was
    // inline.
    sb.append(indent + "}");
    return sb.toString();
  }
}
// spotless:on
