/*
 * Converts SlotRead records to and from JSON. The identifier is a oneof: the record holds either
 * an int index or a bytes key, or neither. readValue is a separate bytes field. parseImpl gathers
 * the JSON pairs into locals and builds the record, and toJSONImpl writes out only the set oneof
 * branch and a non-empty readValue.
 */
package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.SlotRead;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class SlotReadJsonCodec extends JsonCodec<SlotRead> {

    /**
     * Shared default for the identifier. It has kind UNSET and a null value, and it stays in place
     * when the JSON has neither "index" nor "key".
     */
    public static final OneOf<SlotRead.IdentifierOneOfType> IDENTIFIER_UNSET = new OneOf<>(SlotRead.IdentifierOneOfType.UNSET,null);

    @NonNull
    @Override
    protected final SlotRead parseImpl(@Nullable final JSONParser.ObjContext obj, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Depth is checked before any pair is read, and a negative budget fails at once.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // define all intermediate values;
            OneOf<SlotRead.IdentifierOneOfType> temp_identifier = IDENTIFIER_UNSET; 
            Bytes temp_read_value = Bytes.EMPTY; 

            // read each field in json byte stream as a key-value pair and store them to intermediate
            // values
            for (JSONParser.PairContext kvPair: obj.pair())  {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // "index" and "key" both write the same local, so if both appear, the later
                    // pair in the object decides the kind.
                    case "index" -> temp_identifier = new OneOf<>(SlotRead.IdentifierOneOfType.INDEX, JsonTools.parseInteger(kvPair.value()));
                    // The doubled limit covers base64 expansion, and it is capped so that a large
                    // maxSize cannot overflow an int.
                    case "key" -> temp_identifier = new OneOf<>(SlotRead.IdentifierOneOfType.KEY, Bytes.fromBase64(JsonTools.checkSize("key", kvPair.value().STRING().getText(), maxSize<(Integer.MAX_VALUE/2) ? maxSize*2 : Integer.MAX_VALUE)));
                    case "readValue" -> temp_read_value = Bytes.fromBase64(JsonTools.checkSize("read_value", kvPair.value().STRING().getText(), maxSize<(Integer.MAX_VALUE/2) ? maxSize*2 : Integer.MAX_VALUE));
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Fields that are absent keep their defaults: an UNSET identifier and Bytes.EMPTY for
            // readValue.
            return new SlotRead(temp_identifier, temp_read_value);
        } catch(Exception ex) {
            // Unknown keys in strict mode, malformed numbers and bad base64 all come out as
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final SlotRead data, String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent+"{\n");
        final String nestedIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // Which field is written depends on the oneof kind, not on the value, so an index of 0 is
        // still written. An UNSET identifier writes neither field.
        if (data.identifier().kind() == SlotRead.IdentifierOneOfType.INDEX) {
            fields.add(JsonTools.field("index", data.index()));
        }
        if (data.identifier().kind() == SlotRead.IdentifierOneOfType.KEY) {
            fields.add(JsonTools.field("key", data.key()));
        }
        // readValue is left out when it is empty or null. The null check comes before the call to
        // length().
        if (data.readValue() != Bytes.EMPTY && data.readValue() != null && data.readValue().length() > 0) {
            fields.add(JsonTools.field("readValue", data.readValue()));
        }
        if (!fields.isEmpty()) {
            sb.append(nestedIndent);
            sb.append(String.join(",\n"+nestedIndent, fields));
            sb.append("\n");
        }
        // The closing brace always takes the indent, even in inline mode.
        sb.append(indent+"}");
        return sb.toString();
    }

}
