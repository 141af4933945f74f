package com.evnovia.hapi.platform.message.codec;

import com.evnovia.hapi.platform.message.GossipEventWindow;
import com.evnovia.hapi.platform.message.GossipSyncData;
import com.evnovia.hapi.platform.message.schema.GossipSyncDataSchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
  * Generated JSON codec for the message "GossipSyncData" object defined in input proto file.
  */
public final class GossipSyncDataJsonCodec extends JsonCodec<GossipSyncData> {
    /**
      * Parses a JSON object from the JSONParser for "GossipSyncData" from JSON format
      * @param jsonObject The JSON object to parse
      * @param strictMode Whether to do strict parsing, returning error on unknown field
      * @param maxDepth The maximum depth to parse
      * @return The parsed object of type GossipSyncData
      * @throws ParseException If an error occurs during parsing
    */
    @NonNull
    @Override
    public GossipSyncData parse(@Nullable final JSONParser.ObjContext jsonObject, boolean strictMode, int maxDepth) throws ParseException {
        // Each nested object is parsed with one less depth, so a negative value means the nesting
        // limit was passed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Keys that are absent leave these defaults: a null window, no tips and false.
            GossipEventWindow window = null;
            List<Bytes> tips = Collections.emptyList();
            boolean skipSendingEvents = false;
            // A null jsonObject fails here and is reported as a ParseException by the catch below.
            // A later key with the same name overwrites an earlier one, and "tips" is replaced,
            // not appended.
            for (final JSONParser.PairContext kvPair: jsonObject.pair()) {
                // process value json token
                 switch(kvPair.STRING().getText()){
                    // The window is parsed as a nested object one level deeper.
                    case "window" -> window =
                        GossipEventWindow.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // Each array element is a base64 string decoded to bytes, and the resulting
                    // list is unmodifiable.
                    case "tips" -> tips =
                        kvPair.value().arr().value().stream().map( v -> Bytes.fromBase64(v.STRING().getText())).toList();
                    case "skipSendingEvents" -> skipSendingEvents =
                        JsonTools.parseBoolean(kvPair.value());
                    default -> {
                          // Outside strict mode, unknown keys are ignored.
                          if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                      }
                 };
            }
            return new GossipSyncData(
                window,
                tips,
                skipSendingEvents);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
      * Converts the "GossipSyncData" to JSON format.
      * @param data The "GossipSyncData" to convert to JSON format
      * @param tabs The indentation prefix for the output
      * @param inline Whether to leave out the indentation before the opening brace
      * @return The JSON text
    */
    @Override
    public String toJSON(@NonNull final GossipSyncData data, final String tabs, boolean inline) {
            StringBuilder sb = new StringBuilder();
            // Inline drops the indentation only before the opening brace. The closing brace always
            // gets the tabs.
            sb.append(inline ? "{\n" : tabs + "{\n");
            final String fieldTabs = tabs + "  ";
            List<String> fieldLines = new ArrayList<>();
            // Fields holding their default are left out, so the default record prints as an empty
            // object.
            if (data.window() != null) {
                fieldLines.add(JsonTools.field(fieldTabs, "window",GossipEventWindow.JSON,data.window()));
            }
            if (!data.tips().isEmpty()) {
                fieldLines.add(JsonTools.arrayField("tips",GossipSyncDataSchema.TIPS,data.tips()));
            }
            if (data.skipSendingEvents()) {
                fieldLines.add(JsonTools.field("skipSendingEvents",data.skipSendingEvents()));
            }
            if(!fieldLines.isEmpty()) { // add field lines
                sb.append(fieldTabs);
                // Joining with ",\n" plus indentation puts a comma between lines but not after the
                // last. With tabs "", each line starts with two spaces.
                sb.append(String.join(",\n" + fieldTabs, fieldLines));
                sb.append("\n");
            }
            sb.append(tabs + "}");
            return sb.toString();
    }
}
