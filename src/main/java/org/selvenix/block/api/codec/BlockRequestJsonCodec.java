/*
 * Converts BlockRequest records to and from JSON text. The oneof block specifier appears as at
 * most one of the keys blockNumber or retrieveLatest. parseImpl walks the parsed object's
 * key/value pairs and builds the OneOf, starting from BLOCK_SPECIFIER_UNSET when no known key is
 * present. toJSONImpl writes only the key for the kind currently set, so an UNSET specifier gives
 * an empty object.
 */
package org.selvenix.block.api.codec;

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

import org.selvenix.block.api.BlockRequest;

/**
 * Json codec for the {@link BlockRequest} data model object. Provides serialization and deserialization logic for
 * json format of the {@link BlockRequest} record.
 * <p>
 * This codec extends the base {@link JsonCodec} interface, offering methods for parsing and writing
 * {@link BlockRequest} objects to and from their json String representation.
 */
public final class BlockRequestJsonCodec extends JsonCodec<BlockRequest> {

    /** OneOf default instance to use when the oneof is UNSET */
    public static final OneOf<BlockRequest.BlockSpecifierOneOfType> BLOCK_SPECIFIER_UNSET =
            new OneOf<>(BlockRequest.BlockSpecifierOneOfType.UNSET, null);

    /**
     * If both keys appear, the later one in the object decides the case, because each one replaces
     * the whole OneOf. Unknown keys are ignored unless strictMode is set.
     */
    @Override
    @NonNull
    protected final BlockRequest parseImpl(
            final @Nullable JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException(
                    "Reached maximum allowed depth of nested messages");
        }
        try {
            // initialise to default values

            OneOf<BlockRequest.BlockSpecifierOneOfType> temp_block_specifier = BLOCK_SPECIFIER_UNSET;

            // iterate over pairs we parsed
            for (JSONParser.PairContext kvPair : root.pair()) {
                // The key text goes through JsonTools.toJsonFieldName before it is matched against
                // the two names.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "blockNumber" -> {
                        long value = JsonTools.parseLong(kvPair.value());
                        temp_block_specifier = new OneOf<>(BlockRequest.BlockSpecifierOneOfType.BLOCK_NUMBER, value);
                    }

                    case "retrieveLatest" -> {
                        boolean value = JsonTools.parseBoolean(kvPair.value());
                        temp_block_specifier =
                                new OneOf<>(BlockRequest.BlockSpecifierOneOfType.RETRIEVE_LATEST, value);
                    }

                    // In lenient mode an unknown key is skipped along with its value. The
                    // exception text carries the raw key.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new BlockRequest(temp_block_specifier);
        } catch (final Exception ex) {
            // Everything is wrapped, including an UnknownFieldException or ParseException raised
            // inside, unlike the protobuf codec, which rethrows ParseException unchanged.
            throw new ParseException(ex);
        }
    }

    /**
     * Lines inside the object use indent plus two spaces. inline drops the indent before the
     * opening brace so the object can follow a key on the same line.
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected String toJSONImpl(@NonNull final BlockRequest data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Only the active oneof case is written, and blockNumber() is unboxed with longValue.
        if (data.blockSpecifier().kind() == BlockRequest.BlockSpecifierOneOfType.BLOCK_NUMBER)
            fieldLines.add(JsonTools.field("blockNumber", data.blockNumber().longValue()));
        if (data.blockSpecifier().kind() == BlockRequest.BlockSpecifierOneOfType.RETRIEVE_LATEST)
            fieldLines.add(JsonTools.field("retrieveLatest", data.retrieveLatest()));
        // With no field lines the result is just the braces: "{\n}" when indent is empty.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Lines are joined with a comma, a newline and the child indent, so lines a and b
            // under an empty indent give "a,\n  b".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
