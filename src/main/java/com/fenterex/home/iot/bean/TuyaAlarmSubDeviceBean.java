/*
 * Models one sub-device of an alarm host as it travels in a byte format: a leading byte that is
 * never read, then category, number, type, work mode, link flag, status, battery, a name length
 * and the name bytes. The byte-array constructor reads a single record, and parseListResult reads
 * a batch that shares one category. toBytes writes a record back starting at category. The
 * remaining methods turn the raw codes into localized text and handle the link flag. MyComparator
 * orders sub-devices by their number.
 */
package com.fenterex.home.iot.bean;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.fenterex.home.iot.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.hg.lib.util.ByteUtil;
import org.hg.lib.util.NumberUtil;

public class TuyaAlarmSubDeviceBean {
	public static final byte CATEGORY_DETECTOR = 0x00;
	public static final byte CATEGORY_REMOTE_CONTROLLER = 0x01;

	public byte category;
	public byte no;
	public byte type;
	public byte workMode;
	public byte linkEnabled;
	public byte status;
	public byte battery;
	public byte nameLength;
	public byte[] nameBytes;

	public TuyaAlarmSubDeviceBean() {
		super();
	}

	/**
	 * Reads one record from data[1] onward; the fixed fields take data[1] to data[8] and the name
	 * starts at data[9]. Any nameLength of zero or below, including a negative byte, gives an
	 * empty name rather than a read.
	 */
	public TuyaAlarmSubDeviceBean(byte[] data) {
		super();
		// the first byte is skipped
		int index = 1;
		category = data[index++];
		no = data[index++];
		type = data[index++];
		workMode = data[index++];
		linkEnabled = data[index++];
		status = data[index++];
		battery = data[index++];
		nameLength = data[index++];
		if (nameLength > 0) {
			nameBytes = ByteUtil.cutBytes2Bytes(data, index, nameLength);
		} else {
			nameBytes = new byte[0];
		}
	}

	/**
	 * Boxes each byte into a list and then copies it back into an array, so the output is 8 header
	 * bytes followed by nameBytes. nameBytes must not be null here, which holds after either
	 * constructor path, setName or parseListResult.
	 */
	public byte[] toBytes() {
		List<Byte> data = new ArrayList<>();
		data.add(category);
		data.add(no);
		data.add(type);
		data.add(workMode);
		data.add(linkEnabled);
		data.add(status);
		data.add(battery);
		data.add(nameLength);
		if (nameBytes.length > 0) {
			for (byte item : nameBytes) {
				data.add(item);
			}
		}
		byte[] target = new byte[data.size()];
		for (int i = 0; i < data.size(); i++) {
			target[i] = data.get(i);
		}
		return target;
	}

	/**
	 * Each record is 7 fixed bytes plus its name. For example, with size 2 and a first name length
	 * of 4, the second record starts at index 3 + 7 + 4 = 14. size is a signed byte, so a count
	 * above 127 becomes negative and the loop yields an empty list.
	 */
	public static List<TuyaAlarmSubDeviceBean> parseListResult(byte[] data) {
		List<TuyaAlarmSubDeviceBean> list = new ArrayList<>();
		TuyaAlarmSubDeviceBean bean;
		// data[1] is the category, data[2] the number of devices, device records start at data[3]
		int index = 1;
		byte category = data[index++];
		byte size = data[index++];
		for (int i = 0; i < size; i++) {
			bean = new TuyaAlarmSubDeviceBean();
			try {
				bean.category = category;
				bean.no = data[index++];
				bean.type = data[index++];
				bean.workMode = data[index++];
				bean.linkEnabled = data[index++];
				bean.status = data[index++];
				bean.battery = data[index++];
				bean.nameLength = data[index++];
				// A length byte of 0xFF (-1) means no name and advances nothing; any other value
				// is taken as the unsigned byte count.
				if (bean.nameLength != -1) {
					bean.nameBytes = ByteUtil.cutBytes2Bytes(data, index, bean.nameLength & 0xFF);
					index += bean.nameLength & 0xFF;
				} else {
					bean.nameBytes = new byte[0];
				}
				list.add(bean);
			} catch (ArrayIndexOutOfBoundsException e) {
				// discard this device info
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * Decodes with Java's "Unicode" charset, an alias of UTF-16. Any decoding failure gives an
	 * empty string.
	 */
	public String getName() {
		try {
			return new String(nameBytes, "Unicode");
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * nameLength is cast to a byte, so an encoded name longer than 127 bytes wraps to a negative
	 * length. A null addName is not handled here.
	 */
	public void setName(String addName) {
		try {
			nameBytes = addName.getBytes("Unicode");
		} catch (UnsupportedEncodingException e) {
			nameBytes = new byte[0];
		}
		nameLength = (byte) nameBytes.length;
	}

	/**
	 * Codes 0 to 16 have their own strings; 17 and every other value, including negative bytes,
	 * share the type_17 string.
	 */
	public String getTypeName(Context context) {
		int strId;
		switch (type) {
			case 0:
				strId = R.string.tasdm_sub_device_type_0;
				break;
			case 1:
				strId = R.string.tasdm_sub_device_type_1;
				break;
			case 2:
				strId = R.string.tasdm_sub_device_type_2;
				break;
			case 3:
				strId = R.string.tasdm_sub_device_type_3;
				break;
			case 4:
				strId = R.string.tasdm_sub_device_type_4;
				break;
			case 5:
				strId = R.string.tasdm_sub_device_type_5;
				break;
			case 6:
				strId = R.string.tasdm_sub_device_type_6;
				break;
			case 7:
				strId = R.string.tasdm_sub_device_type_7;
				break;
			case 8:
				strId = R.string.tasdm_sub_device_type_8;
				break;
			case 9:
				strId = R.string.tasdm_sub_device_type_9;
				break;
			case 10:
				strId = R.string.tasdm_sub_device_type_10;
				break;
			case 11:
				strId = R.string.tasdm_sub_device_type_11;
				break;
			case 12:
				strId = R.string.tasdm_sub_device_type_12;
				break;
			case 13:
				strId = R.string.tasdm_sub_device_type_13;
				break;
			case 14:
				strId = R.string.tasdm_sub_device_type_14;
				break;
			case 15:
				strId = R.string.tasdm_sub_device_type_15;
				break;
			case 16:
				strId = R.string.tasdm_sub_device_type_16;
				break;
			case 17:
			default:
				strId = R.string.tasdm_sub_device_type_17;
		}
		return context.getString(strId);
	}

	/**
	 * Returns null for any code outside 0 to 3, which getDesc uses to leave out the work-mode
	 * part.
	 */
	public String getWorkModeName(Context context) {
		int strId;
		switch (workMode) {
			case 0:
				strId = R.string.tasdm_sub_device_work_mode_0;
				break;
			case 1:
				strId = R.string.tasdm_sub_device_work_mode_1;
				break;
			case 2:
				strId = R.string.tasdm_sub_device_work_mode_2;
				break;
			case 3:
				strId = R.string.tasdm_sub_device_work_mode_3;
				break;
			default:
				return null;
		}
		return context.getString(strId);
	}

	public String getDesc(Context context) {
		String typeName = getTypeName(context);
		String workModeName = getWorkModeName(context);
		// Always contains the type phrase; the work-mode phrase is appended after a space only
		// when getWorkModeName gave text.
		String result = context.getString(R.string.tasdm_sub_device_type_desc, typeName);
		if (!TextUtils.isEmpty(workModeName)) {
			result += " " + context.getString(R.string.tasdm_sub_device_work_mode_desc, workModeName);
		}
		return result;
	}

	/**
	 * 0xFF marks a device without the link feature; every other value counts as supported.
	 */
	public boolean isSupportLinkEnabled() {
		return linkEnabled != (byte) 0xFF;
	}

	/**
	 * A stored 0x00 means enabled, and any other supported value means disabled. Callers must
	 * check isSupportLinkEnabled first or catch the exception.
	 */
	@JSONField(serialize = false)
	public boolean isLinkEnabled() {
		if (!isSupportLinkEnabled()) {
			throw new IllegalStateException("This device didn't support linkEnable function");
		}
		return linkEnabled == 0x00;
	}

	/**
	 * 0x00 becomes 0x01 and every other value becomes 0x00. An unsupported 0xFF is therefore
	 * turned into supported and enabled.
	 */
	public void toggleLinkEnabled() {
		linkEnabled = (byte) (linkEnabled == 0x00 ? 0x01 : 0x00);
	}

	public static class MyComparator implements Comparator<TuyaAlarmSubDeviceBean> {
		public MyComparator() {
		}

		@Override
		public int compare(TuyaAlarmSubDeviceBean lhs, TuyaAlarmSubDeviceBean rhs) {
			return NumberUtil.compare(lhs.no, rhs.no);
		}
	}
}
