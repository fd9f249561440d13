/*
 * Reads the province, city and area lists from text assets, turns each into AddressBean objects,
 * and filters or searches them by item code. Nothing is cached: each load, filter or name lookup
 * re-reads and re-parses its asset file through readAssetFile, so repeated calls repeat that work.
 * A city belongs to a province when the first three characters of their codes match. An area
 * belongs to a city when the first four match.
 */
package com.mivoro.android.suipaoandroid.widget.address;

import android.content.Context;
import android.content.res.AssetManager;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.baen.AddressBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AddressData {

    /**
     * 加载所有省份信息
     */
    public static List<AddressBean> loadProvinces(){
        return AddressBean.arrayAddressBeanFromData(readAssetFile(MyApplication.getInstance(),"province.txt"));
    }

    /**
     * 加载全部城市
     */
    public static List<AddressBean> loadCities(){
        return AddressBean.arrayAddressBeanFromData(readAssetFile(MyApplication.getInstance(),"city.txt"));
    }

    /**
     * 根据省份编码筛选出该省所有城市
     */
    public static List<AddressBean> filterCities(String pCode){
        // pCode must be at least three characters long, or substring throws
        // StringIndexOutOfBoundsException, and every city code must be as well. For example, a
        // province code starting "110" keeps each city whose code also starts "110", in file
        // order.
        List<AddressBean> cities = loadCities();
        String pre = pCode.substring(0,3);
        List<AddressBean> result = new ArrayList<>();
        for (int i = 0;i<cities.size();i++){
            String temp = cities.get(i).getItem_code().substring(0,3);
                if(pre.equals(temp)){
                    result.add(cities.get(i));
                }
        }
        return result;
    }

    /**
     * 加载所有县区
     */
    public static List<AddressBean> loadAreas(){
        return AddressBean.arrayAddressBeanFromData(readAssetFile(MyApplication.getInstance(),"area.txt"));
    }

    public static List<AddressBean> filterAreas(String cCode){
        List<AddressBean> areas = loadAreas();
        // This is the same scheme as filterCities but on a four-character prefix, so cCode and
        // every area code need at least four characters.
        String pre = cCode.substring(0,4);
        List<AddressBean> result = new ArrayList<>();
        for (int i = 0;i<areas.size();i++){
            String temp = areas.get(i).getItem_code().substring(0,4);
            if(pre.equals(temp)){
                result.add(areas.get(i));
            }
        }
        return result;
    }

     /**
      * A linear scan returns the name of the first province whose code equals pCode exactly. It
      * returns null when none does, including when pCode is null; the city and area lookups below
      * follow the same rule.
      */
     public static String findProvinceName(String pCode){
        List<AddressBean> provinces = loadProvinces();
        String pName = null;
        for (int i = 0;i<provinces.size();i++){
            if(provinces.get(i).getItem_code().equals(pCode)){
                pName = provinces.get(i).getItem_name();
                break;
            }
        }
        return pName;
    }

    public static String findCityName(String cCode){
        List<AddressBean> cities = loadCities();
        String cName = null;
        for (int i = 0;i<cities.size();i++){
            if(cities.get(i).getItem_code().equals(cCode)){
                cName = cities.get(i).getItem_name();
                break;
            }
        }
        return cName;
    }

    public static String findAreaName(String aCode){
        List<AddressBean> areas = loadAreas();
        String aName = null;
        for (int i = 0;i<areas.size();i++){
            if(areas.get(i).getItem_code().equals(aCode)){
                aName = areas.get(i).getItem_name();
                break;
            }
        }
        return aName;
    }

    /**
     * Lines are appended without separators, so the asset's line breaks are dropped and the parser
     * sees one string. Bytes are decoded with the platform default charset. On an IOException the
     * error is printed and whatever was read so far is returned, which is an empty string when the
     * file cannot be opened.
     */
    public static String readAssetFile(Context context,String fileName){
        StringBuilder sb = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));

            String line;
            while ((line=bf.readLine())!=null){
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
}
