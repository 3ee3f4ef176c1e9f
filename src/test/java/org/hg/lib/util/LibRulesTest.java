/*
 * Checks JsonUtil, NumberUtil and ExtraUtil at their edges under Robolectric, which supplies the
 * Intent used in the extras test. String fields in the JSON must read into numeric and boolean
 * members, sums must be exact in decimal, money must round to two places, and bad, null or wrongly
 * typed input must give back the caller's default.
 */
package org.hg.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.fenterex.home.iot.bean.AddressBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.GoodsCategory;
import com.alibaba.fastjson.TypeReference;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of org.hg.lib that the app relies on: JSON of the server's answers, numbers, extras. */
@RunWith(RobolectricTestRunner.class)
public class LibRulesTest {

    @Test
    public void jsonReadsTheServersFieldsAndKeepsThemOnARoundTrip() {
        AddressBean address = JsonUtil.fromJson("{\"id\":\"7\",\"linkman\":\"Li\",\"isDefault\":0}", AddressBean.class);
        // The id arrives as the string "7" and is read as the number 7.
        assertEquals(7, address.id);
        // isDefault is 0 in the JSON, yet isDefault() is true, so the value 0 means "default"
        // here.
        assertTrue(address.isDefault());
        AddressBean again = JsonUtil.fromJson(JsonUtil.toJsonString(address), AddressBean.class);
        assertEquals("Li", again.linkman);
        assertTrue(again.isDefault());
        // The TypeReference keeps the generic type of data, so the one empty object is read as a
        // single GoodsCategory in the list.
        BaseResult<List<GoodsCategory>> result = JsonUtil.fromJson("{\"code\":\"0\",\"data\":[{}]}",
                new TypeReference<BaseResult<List<GoodsCategory>>>() {}.getType());
        assertEquals(1, result.data.size());
    }

    @Test
    public void moneyIsSummedInDecimalAndBadNumbersFallBackToTheDefault() {
        // With a delta of 0 the sum must be exactly 0.3, which plain double addition does not
        // give: 0.1 + 0.2 yields 0.30000000000000004.
        assertEquals(0.3, NumberUtil.add(0.1, 0.2), 0);
        // 99.999 rounded to two decimals carries into the next whole number.
        assertEquals("100.00", NumberUtil.formatMoney(99.999));
        assertEquals(-1, NumberUtil.parseInt("x", -1));
        assertEquals(5L, NumberUtil.parseLong(null, 5L));
        // Dividing by zero gives 0, not an exception or infinity.
        assertEquals(0, NumberUtil.divide(1, 0, 2), 0);
    }

    @Test
    public void extrasFallBackToTheDefaultWhenMissingOrOfAnotherType() {
        Intent intent = new Intent().putExtra("n", "text");
        // The extra under "n" is a String, so asking for it as an int falls back to 3.
        assertEquals(3, ExtraUtil.getIntExtra(intent, "n", 3));
        // A null Intent also gives back the default.
        assertEquals("d", ExtraUtil.getStringExtra((Intent) null, "n", "d"));
        assertEquals("text", ExtraUtil.getStringExtra(intent, "n", "d"));
        assertFalse(ExtraUtil.getBooleanExtra(intent, "missing", false));
    }
}
