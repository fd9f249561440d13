/*
 * Deletes one regular file by path and reports success as a boolean, printing the outcome to
 * standard output.
 */
package com.mivoro.suipao_core.util;

import java.io.File;

/**
 * @describe:文件操作工具类
 */
public class FileUtils {
    /**
     * 删除单个文件
     *
     * @param filePath$Name 要删除的文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath$Name) {
        boolean flag = false;

        // A null path makes the File constructor throw NullPointerException.
        File file = new File(filePath$Name);

        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除

        if (file.exists() && file.isFile()) {

            if (file.delete()) {

                System.out.println("删除单个文件" + filePath$Name + "成功！");

                flag = true;

            } else {

                System.out.println("删除单个文件" + filePath$Name + "失败！");


            }

        } else {

            System.out.println("删除单个文件失败：" + filePath$Name + "不存在！");

        }

        // True only when the path named an existing regular file and delete succeeded; directories
        // and missing paths give false.
        return flag;
    }
}
