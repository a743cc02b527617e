/*
 * Unit tests, run without Robolectric, for ToolUtils.getRecord and getRecordList and for Record's
 * boolean reading. Every server answer passes through this parsing. The tests show that nested
 * objects come back as text to be parsed again, and how empty or malformed input is answered.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;

import java.util.List;

import org.junit.Test;

/** The rules every server answer goes through: ToolUtils' parsing into Records. */
public class RecordTest {

    @Test
    public void getRecordKeepsNestedDataReparsable() {
        Record answer = ToolUtils.getRecord("{\"status\":1,\"msg\":\"ok\",\"data\":{\"id\":7,\"list\":[{\"x\":1},{\"x\":2}]}}");
        assertEquals(Integer.valueOf(1), answer.getInt("status"));
        // data is read back as a string and parsed again, so each nested object takes a second
        // step.
        Record data = ToolUtils.getRecord(answer.getStr("data"));
        assertEquals(Integer.valueOf(7), data.getInt("id"));
        List<Record> list = ToolUtils.getRecordList(data.getStr("list"));
        assertEquals(2, list.size());
        assertEquals(Integer.valueOf(2), list.get(1).getInt("x"));
        // data sent as a JSON-encoded string parses the same way
        Record encoded = ToolUtils.getRecord("{\"data\":\"{\\\"id\\\":8}\"}");
        // The escaped inner string reads back as object text, so the second parse gives id 8.
        assertEquals(Integer.valueOf(8), ToolUtils.getRecord(encoded.getStr("data")).getInt("id"));
    }

    @Test
    public void booleanReadsBackAsStoredAndServerOneIsTrue() {
        Record record = new Record().set("on", true).set("off", false).set("flag", 1);
        assertTrue(record.getBoolean("on"));
        assertFalse(record.getBoolean("off"));
        // An integer 1 counts as true.
        assertTrue(record.getBoolean("flag"));
        // An absent key reads as false, not as an error.
        assertFalse(record.getBoolean("missing"));
    }

    @Test
    public void badTextGivesNullRecordAndShortList() {
        // Empty or non-JSON text gives null from getRecord but an empty list from getRecordList,
        // so callers check the two results differently.
        assertNull(ToolUtils.getRecord(""));
        assertNull(ToolUtils.getRecord("not json"));
        assertTrue(ToolUtils.getRecordList("").isEmpty());
        assertTrue(ToolUtils.getRecordList("{oops").isEmpty());
        // a non-object element stops the parse with what was read so far
        assertEquals(1, ToolUtils.getRecordList("[{\"a\":1},5,{\"a\":2}]").size());
    }
}
