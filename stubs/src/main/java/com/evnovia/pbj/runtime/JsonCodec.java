// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime;

import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.jsonparser.JSONLexer;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;
import java.nio.charset.StandardCharsets;
import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.misc.ParseCancellationException;

/**
 * Reads and writes objects of one model type as JSON. As a {@link Codec} it reads and writes JSON text encoded as
 * UTF-8.
 *
 * <p>Codecs of the newest generation implement {@link #parseImpl(JSONParser.ObjContext, boolean, int, int)} and
 * {@link #toJSONImpl}; older ones override a public {@code parse} overload and {@link #toJSON(Object, String,
 * boolean)} instead.
 *
 * @param <T> the model type
 */
public abstract class JsonCodec<T> extends Codec<T> {

    /** Parameter count of the JSON {@code parse} overload that an older codec overrides, 0 if none */
    private final int overriddenJsonParse = overriddenParse(getClass(), JsonCodec.class, JSONParser.ObjContext.class);

    /** Turns every syntax error into an exception instead of recovering from it. */
    private static final BaseErrorListener FAIL_ON_ERROR = new BaseErrorListener() {
        @Override
        public void syntaxError(final Recognizer<?, ?> recognizer, final Object offendingSymbol, final int line,
                final int charPositionInLine, final String msg, final RecognitionException e) {
            throw new ParseCancellationException("line " + line + ":" + charPositionInLine + " " + msg);
        }
    };

    /**
     * Parses an object from a parsed JSON object.
     *
     * @param root the JSON object
     * @param strictMode true to throw {@link UnknownFieldException} on a field the model does not know
     * @param maxDepth how many levels of nested objects may follow
     * @param maxSize the largest size allowed for any field's value
     * @return the object
     * @throws ParseException if the JSON does not fit the model or breaks a limit
     */
    protected T parseImpl(final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth,
            final int maxSize) throws ParseException {
        return switch (overriddenJsonParse) {
            case 3 -> parse(root, strictMode, maxDepth);
            case 2 -> parse(root, strictMode);
            default -> throw new UnsupportedOperationException(getClass().getName() + " implements no parse method");
        };
    }

    /** See {@link #parseImpl(JSONParser.ObjContext, boolean, int, int)}. */
    public T parse(final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        return parseImpl(root, strictMode, maxDepth, maxSize);
    }

    /** Parses with the default size limit. */
    public T parse(final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        return parse(root, strictMode, maxDepth, DEFAULT_MAX_SIZE);
    }

    /** Parses with the default limits. */
    public T parse(final JSONParser.ObjContext root, final boolean strictMode) throws ParseException {
        return parse(root, strictMode, DEFAULT_MAX_DEPTH);
    }

    /**
     * Writes an object as JSON.
     *
     * @param data the object
     * @param indent the indent of the object's lines
     * @param inline true if the opening brace follows other text on its line and takes no indent
     * @return the JSON text, without a final line break
     */
    protected String toJSONImpl(final T data, final String indent, final boolean inline) {
        throw new UnsupportedOperationException(getClass().getName() + " implements no toJSON method");
    }

    /** See {@link #toJSONImpl}. */
    public String toJSON(final T data, final String indent, final boolean inline) {
        return toJSONImpl(data, indent, inline);
    }

    /**
     * @param data an object
     * @return it as JSON text
     */
    public String toJSON(final T data) {
        return toJSON(data, "", false);
    }

    /** Parses the JSON text from the input's position to its limit. */
    @Override
    protected T parseImpl(final ReadableSequentialData input, final boolean strictMode,
            final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        final String text = new String(input.readBytes((int) input.remaining()), StandardCharsets.UTF_8);
        final JSONLexer lexer = new JSONLexer(CharStreams.fromString(text));
        final JSONParser parser = new JSONParser(new CommonTokenStream(lexer));
        lexer.removeErrorListeners();
        lexer.addErrorListener(FAIL_ON_ERROR);
        parser.removeErrorListeners();
        parser.addErrorListener(FAIL_ON_ERROR);
        final JSONParser.ObjContext root;
        try {
            root = parser.json().obj();
        } catch (ParseCancellationException e) {
            throw new ParseException(e);
        }
        return parse(root, strictMode, maxDepth, maxSize);
    }

    @Override
    protected void writeImpl(final T item, final WritableSequentialData output) {
        output.writeBytes(toJSON(item).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public int measureRecord(final T item) {
        return toJSON(item).getBytes(StandardCharsets.UTF_8).length;
    }
}
