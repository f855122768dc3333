package com.lorrovik.alib.utils.download;

import java.io.File;
import java.io.IOException;

/**
 * 文件类型工具类
 */
public class FileType {

    /**
     *  根据文件扩展名（后缀名）获取匹配的MIME类型
     *
     * @param file
     * @return String 文件MIME类型
     */
    public static String getMIMETypeByFile(File file) {
        String[] nameParts = file.getName().split("\\.");
        // Lowercasing here lets "PHOTO.JPG" match the lowercase keys, since getMIMETypeBySuffix
        // compares case-sensitively.
        String end = nameParts[nameParts.length-1].toLowerCase();
        return getMIMETypeBySuffix(end);
    }

    public static String getMIMETypeBySuffix(String suffix){
        // Left unassigned here; the compiler accepts the return only because every case, default
        // included, assigns it before break.
        String type;
        if (suffix == null) {
            return "*/*";
        }
        //MIME类型常见表
        switch (suffix){
            // A String switch matches by equals, so keys must match exactly; duplicate keys would
            // not compile, so each suffix has one type while many suffixes share a type.
            case "3gp":
                type  = "video/3gpp";
                break;
            case "apk":
                type = "application/vnd.android.package-archive";
                break;
            case "asf":
                type = "video/x-ms-asf";
                break;
            case "avi":
                type = "video/x-msvideo";
                break;
            // bin, class and exe all map to the generic application/octet-stream.
            case "bin":
                type = "application/octet-stream";
                break;
            case "bmp":
                type = "image/bmp";
                break;
            // The suffixes c, conf, cpp, h, java, log, prop, rc, sh, txt and xml all map to
            // text/plain.
            case "c":
                type = "text/plain";
                break;
            case "class":
                type = "application/octet-stream";
                break;
            case "conf":
                type = "text/plain";
                break;
            case "cpp":
                type = "text/plain";
                break;
            case "doc":
                type = "application/msword";
                break;
            // docx, xlsx and pptx get the openxmlformats types, while doc, xls, ppt and pps get
            // the older Microsoft types.
            case "docx":
                type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                break;
            case "xls":
                type = "application/vnd.ms-excel";
                break;
            case "xlsx":
                type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                break;
            case  "exe":
                type = "application/octet-stream";
                break;
            case  "gif":
                type = "image/gif";
                break;
            case  "gtar":
                type = "application/x-gtar";
                break;
            case  "gz":
                type = "application/x-gzip";
                break;
            case  "h":
                type = "text/plain";
                break;
            case "htm":
                type = "text/html";
                break;
            case "html":
                type = "text/html";
                break;
            case "jar":
                type = "application/java-archive";
                break;
            case "java":
                type = "text/plain";
                break;
            // Alias suffixes share one type: jpeg and jpg give image/jpeg, as htm and html give
            // text/html and mpe, mpeg and mpg give video/mpeg.
            case "jpeg":
                type = "image/jpeg";
                break;
            case "jpg":
                type = "image/jpeg";
                break;
            case "js":
                type = "application/x-javascript";
                break;
            case "log":
                type = "text/plain";
                break;
            case "m3u":
                type = "audio/x-mpegurl";
                break;
            // m4a, m4b and m4p all map to audio/mp4a-latm, and mp2 and mp3 both to audio/x-mpeg.
            case "m4a":
                type = "audio/mp4a-latm";
                break;
            case "m4b":
                type = "audio/mp4a-latm";
                break;
            case "m4p":
                type = "audio/mp4a-latm";
                break;
            case "m4u":
                type = "video/vnd.mpegurl";
                break;
            case "m4v":
                type = "video/x-m4v";
                break;
            case "mov":
                type = "video/quicktime";
                break;
            case "mp2":
                type = "audio/x-mpeg";
                break;
            case "mp3":
                type = "audio/x-mpeg";
                break;
            case "mp4":
                type = "video/mp4";
                break;
            case "mpc":
                type = "application/vnd.mpohun.certificate";
                break;
            case "mpe":
                type = "video/mpeg";
                break;
            case "mpeg":
                type = "video/mpeg";
                break;
            case "mpg":
                type = "video/mpeg";
                break;
            case "mpg4":
                type = "video/mp4";
                break;
            case "mpga":
                type = "audio/mpeg";
                break;
            case "msg":
                type = "application/vnd.ms-outlook";
                break;
            case "ogg":
                type = "audio/ogg";
                break;
            case "pdf":
                type = "application/pdf";
                break;
            case "png":
                type = "image/png";
                break;
            case "pps":
                type = "application/vnd.ms-powerpoint";
                break;
            case "ppt":
                type = "application/vnd.ms-powerpoint";
                break;
            case "pptx":
                type = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                break;
            case "prop":
                type = "text/plain";
                break;
            case "rc":
                type = "text/plain";
                break;
            case "rmvb":
                type = "audio/x-pn-realaudio";
                break;
            case "rtf":
                type = "application/rtf";
                break;
            case "sh":
                type = "text/plain";
                break;
            case "tar":
                type = "application/x-tar";
                break;
            case "tgz":
                type = "application/x-compressed";
                break;
            case "txt":
                type = "text/plain";
                break;
            case "wav":
                type = "audio/x-wav";
                break;
            case "wma":
                type = "audio/x-ms-wma";
                break;
            case "wmv":
                type = "audio/x-ms-wmv";
                break;
            case "wps":
                type = "application/vnd.ms-works";
                break;
            case "xml":
                type = "text/plain";
                break;
            case "z":
                type = "application/x-compress";
                break;
            case "zip":
                type = "application/x-zip-compressed";
                break;
            // Any suffix not listed ends here, including the empty string that
            // guessSuffixFromStartBytes returns when no signature matches.
            default:
                type = "*/*";
                break;
        }
        return type;
    }

    /**
     * 获取文件头信息，用于获取文件后缀名
     *
     * @param start_bytes		文件所前20个字节数据
     * @return 文件后缀名
     * @throws IOException
     */
    public static String guessSuffixFromStartBytes(byte[] start_bytes) throws IOException {
        // Stays null unless the array has bytes, and is only used inside the check that follows.
        StringBuilder builder = null;
        //MIME类型常见表头定义信息
        if(start_bytes != null && start_bytes.length > 0) {
            builder = new StringBuilder();
            // Reads at most 20 bytes, giving up to 40 hex characters; a shorter array gives a
            // shorter string, so a 4-byte array can only match prefixes of 8 characters or fewer.
            for (int i = 0; i < start_bytes.length && i < 20; i++) {
                // Masking with 0xFF undoes sign extension: the byte -1 becomes 255, hex "ff",
                // upper-cased to "FF"; unmasked, Integer.toHexString(-1) would give "ffffffff".
                String hv = Integer.toHexString(start_bytes[i] & 0xFF).toUpperCase();
                // Pads single digits so each byte takes exactly two characters: 0x0A gives "A",
                // appended as "0A"; unpadded, bytes 0x0A 0x10 would read "A10" and shift every
                // later pair.
                if (hv.length() < 2) {
                    builder.append(0);
                }
                builder.append(hv);
            }
            // The checks run top to bottom and the first matching prefix wins; signatures range
            // from 3 bytes for jpg up to 14 for the second eml form, and some formats accept
            // either of two prefixes joined by ||.
            String type_code = builder.toString();
            if (type_code.startsWith("FFD8FF")) {
                return "jpg";
            }else if (type_code.startsWith("89504E47")) {
                return "png";
            } else if (type_code.startsWith("47494638")) {
                return "gif";
            } else if (type_code.startsWith("49492A00")) {
                return "tif";
            } else if (type_code.startsWith("424D228C01")) {
                return "bmp";
            } else if (type_code.startsWith("424D824009")) {
                return "bmp";
            } else if (type_code.startsWith("424D8E1B03")) {
                return "bmp";
            } else if (type_code.startsWith("41433130")) {
                return "dwg";
            } else if (type_code.startsWith("68746D6C3E") || type_code.startsWith("3C21444F435459504520")) {
                return "html";
            } else if (type_code.startsWith("3C21646F637479706520")) {
                return "htm";
            } else if (type_code.startsWith("48544D4C207B0D0A0942")) {
                return "css";
            } else if (type_code.startsWith("696B2E71623D696B2E71")) {
                return "js";
            } else if (type_code.startsWith("7B5C727466")) {
                return "rtf";
            } else if (type_code.startsWith("38425053")) {
                return "psd";
            } else if (type_code.startsWith("46726F6D3A203D3F6762") || type_code.startsWith("44656C69766572792D646174653A")) {
                return "eml";
            } else if (type_code.startsWith("D0CF11E0")) {
                return "doc";
            } else if (type_code.startsWith("504B0304140006000800")) {
                return "docx";
            } else if (type_code.startsWith("5374616E64617264204A")) {
                return "mdb";
            } else if (type_code.startsWith("252150532D41646F6265")) {
                return "ps";
            } else if (type_code.startsWith("255044462D312E")) {
                return "pdf";
            } else if (type_code.startsWith("504B03040A")) {
                return "jar";
            } else if (type_code.startsWith("4D5A9000030000000400")) {
                return "exe";
            } else if (type_code.startsWith("3C25402070616765206C")) {
                return "jsp";
            } else if (type_code.startsWith("4D616E69666573742D56")) {
                return "mf";
            } else if (type_code.startsWith("3C3F786D6C")) {
                return "xml";
            } else if (type_code.startsWith("494E5345525420494E54")) {
                return "sql";
            } else if (type_code.startsWith("7061636B616765207765")) {
                return "java";
            } else if (type_code.startsWith("406563686F206F66660D")) {
                return "bat";
            } else if (type_code.startsWith("1F8B0800000000000000")) {
                return "gz";
            } else if (type_code.startsWith("6C6F67346A2E726F6F74")) {
                return "properties";
            } else if (type_code.startsWith("CAFEBABE0000002E0041")) {
                return "class";
            } else if (type_code.startsWith("49545346030000006000")) {
                return "chm";
            } else if (type_code.startsWith("04000000010000001300")) {
                return "mxp";
            } else if (type_code.startsWith("6431303A637265617465")) {
                return "torrent";
            } else if (type_code.startsWith("6D6F6F76")) {
                return "mov";
            } else if (type_code.startsWith("FF575043")) {
                return "wpd";
            } else if (type_code.startsWith("CFAD12FEC5FD746F")) {
                return "dbx";
            } else if (type_code.startsWith("2142444E")) {
                return "pst";
            } else if (type_code.startsWith("AC9EBD8F")) {
                return "qdf";
            } else if (type_code.startsWith("E3828596")) {
                return "pwl";
            } else if (type_code.startsWith("2E524D46000000120001")) {
                return "rmvb";
            }else if (type_code.startsWith("464C5601050000000900")) {
                return "flv";
            }else if (type_code.startsWith("00000020667479706D70")) {
                return "mp4";
            }else if (type_code.startsWith("49443303000000002176")) {
                return "mp3";
            }else if (type_code.startsWith("000001BA210001000180")) {
                return "mpg";
            }else if (type_code.startsWith("3026B2758E66CF11A6D9")) {
                return "wmv";
            }else if (type_code.startsWith("52494646E27807005741") || type_code.startsWith("57415645")) {
                return "wav";
            }else if (type_code.startsWith("52494646D07D60074156") || type_code.startsWith("41564920")) {
                return "avi";
            }else if (type_code.startsWith("4D546864000000060001")) {
                return "mid";
            } else if (type_code.startsWith("2E7261FD")) {
                return "ram";} else if (type_code.startsWith("526172211A0700CF9073")) {
                return "rar";
            } else if (type_code.startsWith("504B0304140000000800")) {
                return "zip";
            } else if (type_code.startsWith("235468697320636F6E66")) {
                return "ini";
            }
            return "";
        }
        // Reached only for a null or empty array, keeping that case distinct from the empty-string
        // result for no match.
        return null;
    }

}
