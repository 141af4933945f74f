/*
 * Converts StateChange messages to and from JSON text. parse walks the key/value pairs of an
 * already parsed JSON object. It reads stateId as an integer and hands each change-operation key
 * to the matching nested message codec with one less depth, keeping the result as the oneof value.
 * toJSON does the reverse: it writes stateId only when nonzero, plus the single operation field
 * whose kind matches the oneof, each through JsonTools.field. Both methods rely on
 * CHANGE_OPERATION_UNSET to stand for a StateChange with no operation set.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapDeleteChange;
import com.evnovia.hapi.block.stream.output.MapUpdateChange;
import com.evnovia.hapi.block.stream.output.NewStateChange;
import com.evnovia.hapi.block.stream.output.QueuePopChange;
import com.evnovia.hapi.block.stream.output.QueuePushChange;
import com.evnovia.hapi.block.stream.output.RemovedStateChange;
import com.evnovia.hapi.block.stream.output.SingletonUpdateChange;
import com.evnovia.hapi.block.stream.output.StateChange;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for StateChange.
 */
public final class StateChangeJsonCodec extends JsonCodec<StateChange> {

    /**
     * Shared constant for the default value of one of CHANGE_OPERATION in an object of type StateChange.
     */
    public static final OneOf<StateChange.ChangeOperationOneOfType> CHANGE_OPERATION_UNSET =
            new OneOf<>(StateChange.ChangeOperationOneOfType.UNSET, null);

    /**
     * Parses an object of type StateChange from a JSON object.
     *
     * @param root The root JSON object.
     * @param strictMode If unknown fields should cause an error; nested messages are always parsed leniently.
     * @param maxDepth The maximum depth of nested messages.
     * @return The parsed object.
     * @throws ParseException If the object cannot be parsed.
     */
    @Override
    @NonNull
    public StateChange parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested parse receives maxDepth - 1, so nesting deeper than the starting budget
        // stops here. For example, starting at 1, this message parses, its nested operation parses
        // at 0, and any message nested inside that would get -1 and fail.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These defaults survive when the keys are absent, which matches toJSON leaving out a
            // zero stateId and an unset operation.
            int stateId = 0;
            OneOf<StateChange.ChangeOperationOneOfType> changeOperation = CHANGE_OPERATION_UNSET;
            // Pairs are handled in document order, so a repeated stateId, or several operation
            // keys, leave only the last one seen in the result.
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "stateId" -> stateId = JsonTools.parseInteger(kvPair.value());
                    // The nested message is the first object child of the value, and it is parsed
                    // leniently (false) whatever strictMode is, so unknown fields are only
                    // rejected at this level.
                    case "stateAdd" -> changeOperation = new OneOf(
                            StateChange.ChangeOperationOneOfType.STATE_ADD,
                            NewStateChange.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));
                    case "stateRemove" -> changeOperation = new OneOf(
                            StateChange.ChangeOperationOneOfType.STATE_REMOVE,
                            RemovedStateChange.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));
                    case "singletonUpdate" -> changeOperation = new OneOf(
                            StateChange.ChangeOperationOneOfType.SINGLETON_UPDATE,
                            SingletonUpdateChange.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));
                    case "mapUpdate" -> changeOperation = new OneOf(
                            StateChange.ChangeOperationOneOfType.MAP_UPDATE,
                            MapUpdateChange.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));
                    case "mapDelete" -> changeOperation = new OneOf(
                            StateChange.ChangeOperationOneOfType.MAP_DELETE,
                            MapDeleteChange.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));
                    case "queuePush" -> changeOperation = new OneOf(
                            StateChange.ChangeOperationOneOfType.QUEUE_PUSH,
                            QueuePushChange.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));
                    case "queuePop" -> changeOperation = new OneOf(
                            StateChange.ChangeOperationOneOfType.QUEUE_POP,
                            QueuePopChange.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));
                    // Keys that match no field raise UnknownFieldException only in strict mode and
                    // are otherwise skipped without effect.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The message is built only after every pair has been read, so the last value for each
            // field is the one used.
            return new StateChange(stateId, changeOperation);
        } catch (final Exception ex) {
            // Every failure inside the loop is rewrapped as a ParseException. This covers unknown
            // fields, bad integers, errors from the nested codecs and their depth-limit
            // ParseExceptions, so callers only see this one exception type.
            throw new ParseException(ex);
        }
    }

    /**
     * Write the object instance to a JSON string.
     *
     * @param data The object instance to write.
     * @param indent the indent to apply to the output, allowing pretty text output.
     * @param inline if true, the opening brace is written without the leading indent
     * @return The JSON string.
     */
    @Override
    public String toJSON(@NonNull final StateChange data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        // With inline set, the opening brace skips the indent so the object can follow a key
        // already written on the current line.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields sit two spaces deeper than the braces, and the nested codecs receive this indent
        // to lay out their own contents.
        final String childIndent = indent + "  ";
        // Collect the non-default fields into a list.
        final List<String> fieldLines = new ArrayList<>();
        // A zero stateId is left out, and parse restores it as the default, so a round trip keeps
        // the value.
        if (data.stateId() != 0) {
            fieldLines.add(JsonTools.field("stateId", data.stateId()));
        }
        // Only one kind can match at a time, so at most one operation line is added, and an UNSET
        // operation adds none.
        if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.STATE_ADD) {
            fieldLines.add(JsonTools.field(childIndent, "stateAdd", NewStateChange.JSON, data.stateAdd()));
        }
        if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.STATE_REMOVE) {
            fieldLines.add(JsonTools.field(childIndent, "stateRemove", RemovedStateChange.JSON, data.stateRemove()));
        }
        if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.SINGLETON_UPDATE) {
            fieldLines.add(JsonTools.field(childIndent, "singletonUpdate", SingletonUpdateChange.JSON, data.singletonUpdate()));
        }
        if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.MAP_UPDATE) {
            fieldLines.add(JsonTools.field(childIndent, "mapUpdate", MapUpdateChange.JSON, data.mapUpdate()));
        }
        if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.MAP_DELETE) {
            fieldLines.add(JsonTools.field(childIndent, "mapDelete", MapDeleteChange.JSON, data.mapDelete()));
        }
        if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.QUEUE_PUSH) {
            fieldLines.add(JsonTools.field(childIndent, "queuePush", QueuePushChange.JSON, data.queuePush()));
        }
        if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.QUEUE_POP) {
            fieldLines.add(JsonTools.field(childIndent, "queuePop", QueuePopChange.JSON, data.queuePop()));
        }
        // Join the fields with a comma and a newline and add them to the string builder.
        if (!fieldLines.isEmpty()) {
            // The first field gets its indent here, and the join separator indents each following
            // field. For example, with an empty indent and two fields, the result is "{\n
            // stateId...,\n  stateAdd...\n}".
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace takes the caller's indent and has no trailing newline, so an enclosing
        // writer can add a comma or close its own object after it.
        sb.append(indent + "}");
        return sb.toString();
    }
}
