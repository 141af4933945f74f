/*
 * Converts a ServerStatusDetailResponse to and from JSON. Its fields are nested messages and lists
 * of BlockRange, and each is handed to that type's own JSON codec. Parsing matches each key of the
 * object, passes the nested value to the matching codec with one less level of depth, and then
 * builds the response from six locals. Writing adds a line only for message fields that are
 * non-null and list fields that are non-empty. Each nested value is rendered at the child indent,
 * and the lines are joined with commas inside braces at the caller's indent.
 */
package org.selvenix.block.api.codec;

import com.evnovia.hapi.node.base.NodeAddressBook;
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

import org.selvenix.block.api.BlockNodeVersions;
import org.selvenix.block.api.BlockRange;
import org.selvenix.block.api.RangedAddressBookHistory;
import org.selvenix.block.api.ServerStatusDetailResponse;
import org.selvenix.block.api.TssData;

/** JSON codec for {@link ServerStatusDetailResponse} */
public final class ServerStatusDetailResponseJsonCodec extends JsonCodec<ServerStatusDetailResponse> {

    /** No arg constructor */
    public ServerStatusDetailResponseJsonCodec() {
        // No initiation needed for this codec.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final @NonNull ServerStatusDetailResponse parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parses receive maxDepth - 1, so a budget of 0 lets this object be read but leaves
        // nothing for the messages inside it.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A message absent from the JSON stays null. An absent list stays an empty list, which
            // is what toJSONImpl tests with isEmpty().
            BlockNodeVersions temp_version_information = null;
            List<BlockRange> temp_available_ranges = Collections.emptyList();
            TssData temp_tss_data = null;
            NodeAddressBook temp_node_address_book = null;
            List<BlockRange> temp_stored_ranges = Collections.emptyList();
            RangedAddressBookHistory temp_ranged_address_book_history = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // getChild(ObjContext, 0) takes the object node inside the value. The strict
                    // flag is not forwarded here: every nested parse is called with false,
                    // whatever strictMode is.
                    case "versionInformation" -> temp_version_information = BlockNodeVersions.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);
                    // The array's elements are passed through JsonTools.checkSize with maxSize,
                    // labelled by the schema field name, before each element is parsed with
                    // BlockRange.JSON.
                    case "availableRanges" -> temp_available_ranges = JsonTools.parseObjArray(JsonTools.checkSize("available_ranges",kvPair.value().arr().value(), maxSize), BlockRange.JSON, maxDepth - 1, maxSize);
                    case "tssData" -> temp_tss_data = TssData.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);
                    case "nodeAddressBook" -> temp_node_address_book = NodeAddressBook.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);
                    case "storedRanges" -> temp_stored_ranges = JsonTools.parseObjArray(JsonTools.checkSize("stored_ranges",kvPair.value().arr().value(), maxSize), BlockRange.JSON, maxDepth - 1, maxSize);
                    case "rangedAddressBookHistory" -> temp_ranged_address_book_history = RangedAddressBookHistory.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);
                    // Unrecognised keys are dropped unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }

                    }
                }
            }

            // The constructor arguments follow the order in which the locals were declared.
            return new ServerStatusDetailResponse(temp_version_information,temp_available_ranges,temp_tss_data,temp_node_address_book,temp_stored_ranges,temp_ranged_address_book_history);
        } catch (Exception ex) {
            // Any exception, including an UnknownFieldException or a failure in a nested codec, is
            // rethrown as a ParseException that wraps it.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected String toJSONImpl(@NonNull final ServerStatusDetailResponse data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace continues the caller's current line, so it gets no
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Nested objects are given childIndent, so their own lines sit one level deeper than this
        // object's fields.
        if (data.versionInformation() != null)
            fieldLines.add(JsonTools.field(childIndent, "versionInformation", BlockNodeVersions.JSON,data.versionInformation()));
        // Empty lists are left out, matching the empty-list default used when parsing.
        if (!data.availableRanges().isEmpty())
            fieldLines.add(JsonTools.arrayField(childIndent,"availableRanges", BlockRange.JSON, data.availableRanges()));
        if (data.tssData() != null)
            fieldLines.add(JsonTools.field(childIndent, "tssData", TssData.JSON,data.tssData()));
        if (data.nodeAddressBook() != null)
            fieldLines.add(JsonTools.field(childIndent, "nodeAddressBook", NodeAddressBook.JSON,data.nodeAddressBook()));
        if (!data.storedRanges().isEmpty())
            fieldLines.add(JsonTools.arrayField(childIndent,"storedRanges", BlockRange.JSON, data.storedRanges()));
        if (data.rangedAddressBookHistory() != null)
            fieldLines.add(JsonTools.field(childIndent, "rangedAddressBookHistory", RangedAddressBookHistory.JSON,data.rangedAddressBookHistory()));
        // When every field is null or empty, the output is just the two braces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
