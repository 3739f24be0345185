/*
 * Offers GET, POST, DELETE, JSON POST and multipart upload calls over one JRetrofit and its Api,
 * passing each call to JRetrofit.request so the JResponseCallback runs on the main thread. Shorter
 * overloads pass null headers or fields down to the fullest overload. That overload swaps a null
 * fields map for an empty one, cleans maps with avoidNull, and picks the Api method with or
 * without headers. getInstance gives a process-wide client with a 30 s timeout, while newInstance
 * builds independent clients with their own timeout.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.net;

import com.zendenor.pelvoto.mcs.lib.jLib.util.L;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class JRetrofitClient {

    /**
     * Each client owns its own JRetrofit, made by JRetrofitFactory.newInstance, so the session
     * kept there is not shared with other clients.
     */
    private JRetrofit jRetrofit;
    private Api api;

    /**
     * Shared instance behind getInstance; clearClient drops it.
     */
    private static JRetrofitClient client;
    /**
     * Also resets JRetrofitFactory's shared JRetrofit, so both getInstance methods build fresh
     * objects with whatever base URL they are next given.
     */
    public static void clearClient(){
        client = null;

        JRetrofitFactory.clearInstance();
    }
    /**
     * 默认时间为30s
     */
    public static JRetrofitClient getInstance(String baseUrl){
        // Double-checked locking creates the client once; later calls return that client and
        // ignore their baseUrl until clearClient runs.
        if (client == null){
            synchronized (JRetrofitClient.class){
                if (client == null){
                    client = new JRetrofitClient(baseUrl);
                    L.i("默认设置超时30s");
                }
            }
        }
        return client;
    }

    /**
     * 创建新的网络请求客户端
     */
    public static JRetrofitClient newInstance(String baseUrl,long millis){

        return new JRetrofitClient(baseUrl,millis);
    }

    protected JRetrofitClient() {
    }

    protected JRetrofitClient(String baseUrl) {
        // 30000 ms gives the 30 s connect, read and write timeouts noted on getInstance.
        this(baseUrl,30000L);
    }

    protected JRetrofitClient(String baseUrl,long millis) {
        this(JRetrofitFactory.newInstance(baseUrl,millis));
    }

    protected JRetrofitClient(JRetrofit jRetrofit) {
        this.jRetrofit = jRetrofit;
        // api is still null at this point, so createApi builds it from jRetrofit here.
        api = createApi();
    }

    private Api createApi() {
        if (api == null){
            return jRetrofit.createApi();
        }else{
            return api;
        }
    }


    public <T> void get(String url, JResponseCallback<T> responeseCallback){
        get(url,null, responeseCallback);
    }

    public <T> void get(String url, Map<String, String> fields,
                        JResponseCallback<T> responeseCallback){
        get(url, null, fields, responeseCallback);
    }

    public <T> void get(String url, Map<String, String> headers,
                        Map<String, String> fields,
                        JResponseCallback<T> responeseCallback){

        // A missing fields map becomes empty, so Api.get always receives a non-null map.
        if (fields == null){
            fields = new HashMap<>();
        }else{
            avoidNull(fields);//替换空值null key或value，防止异常
        }

        if (headers == null){
            // The header-free Api variant is chosen only for null headers; an empty headers map
            // still takes the variant with headers.
            jRetrofit.request(api.get(url,fields), responeseCallback);
        }else{
            avoidNull(headers);//替换空值null key或value，防止异常
            jRetrofit.request(api.get(url,fields,headers),responeseCallback);
        }

    }


    public <T> void post(String url, JResponseCallback<T> responeseCallback){
        post(url,null, responeseCallback);
    }

    public <T> void post(String url, Map<String, String> fields,
                         JResponseCallback<T> responeseCallback){
        post(url, null, fields, responeseCallback);
    }

    public <T> void post(String url, Map<String, String> headers,
                         Map<String, String> fields,
                         JResponseCallback<T> responeseCallback){

        if (fields == null){
            fields = new HashMap<>();
        }else{
            avoidNull(fields);//替换空值null key或value，防止异常
        }

        if (headers == null){
            jRetrofit.request(api.post(url,fields), responeseCallback);
        }else{
            avoidNull(headers);//替换空值null key或value，防止异常
            jRetrofit.request(api.post(url,fields,headers),responeseCallback);
        }

    }



    public <T> void delete(String url, JResponseCallback<T> responeseCallback){
        delete(url,null, responeseCallback);
    }

    public <T> void delete(String url, Map<String, String> fields,
                           JResponseCallback<T> responeseCallback){
        delete(url, null, fields, responeseCallback);
    }

    public <T> void delete(String url, Map<String, String> headers,
                           Map<String, String> fields,
                           JResponseCallback<T> responeseCallback){

        if (fields == null){
            fields = new HashMap<>();
        }else{
            avoidNull(fields);//替换空值null key或value，防止异常
        }

        if (headers == null){
            jRetrofit.request(api.delete(url,fields), responeseCallback);
        }else{
            avoidNull(headers);//替换空值null key或value，防止异常
            jRetrofit.request(api.delete(url,fields,headers),responeseCallback);
        }

    }



    public <T> void postJson(String url,String json, JResponseCallback<T> responeseCallback){
        postJson(url,null, json, responeseCallback);
    }

    public <T> void postJson(String url, Map<String, String> headers,
                         String json,
                         JResponseCallback<T> responeseCallback){

        if (headers == null){
            headers = new HashMap<>();
        }
        // When the caller passes a map, these entries are written into that same map, replacing
        // any Content-Type or Accept already there.
        headers.put("Content-Type","application/json");
        headers.put("Accept","application/json");
        avoidNull(headers);//替换空值null key或value，防止异常

        //进行上传
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The JSON text is sent as given, encoded as UTF-8, and is not checked here.
        RequestBody body = RequestBody.create(JSON, json);

        jRetrofit.request(api.postJson(url,headers,body), responeseCallback);

    }

    public <T> void uploadFile(String url,
                               Map<String, File> files,
                               String name,
                               JResponseCallback<T> responeseCallback){
        uploadFile(url,null, files, name, responeseCallback);
    }

    public <T> void uploadFile(String url, Map<String, String> fields,
                               Map<String, File> files,
                               String name,
                               JResponseCallback<T> responeseCallback){

        uploadFile(url,null, fields,files, name, responeseCallback);
    }


    public <T> void uploadFile(String url, Map<String, String> headers,
                               Map<String, String> fields,
                               Map<String, File> files,
                               String name,
                               JResponseCallback<T> responeseCallback){

        // Every file part is sent under this one form field name, so without it nothing is sent
        // and no callback fires.
        if (name == null){
            L.e("name is null");
            return;
        }

        if (fields == null){
            fields = new HashMap<>();
        }
        avoidNull(fields);//替换空值null key或value，防止异常

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        for (Map.Entry<String,String> fieldEntry : fields.entrySet()){
            String key = fieldEntry.getKey();
            String value = fieldEntry.getValue();

            if (key == null || value == null){
                continue;
            }
            builder.addFormDataPart(key, value);
        }

        // With no files, the method returns before any request, so form fields alone are not
        // posted and the callback is not called.
        if (files == null || files.size() == 0) return;

        MediaType contentType = MediaType.parse("multipart/form-data");

        for (Map.Entry<String,File> fileEntry : files.entrySet()){
            String fileName = fileEntry.getKey();
            File file = fileEntry.getValue();

            if (fileName == null || file == null) continue;

            // Each file is labelled multipart/form-data rather than a type taken from its name;
            // the map key becomes the filename sent to the server.
            RequestBody fileBody = RequestBody.create(contentType, file);

            // For example, name "file" with {"a.jpg": f1, "b.jpg": f2} gives two parts, both named
            // "file", with filenames a.jpg and b.jpg.
            builder.addFormDataPart(name,fileName,fileBody);
        }

        // The body is built only to collect the field parts followed by the file parts, which go
        // to the Api method as a list.
        List<MultipartBody.Part> parts = builder.build().parts();

        if (headers == null){
            jRetrofit.request(api.uploadFile(url,parts), responeseCallback);
        }else{
            // Unlike the other request methods, headers here are passed on without avoidNull.
            jRetrofit.request(api.uploadFile(url,headers,parts),responeseCallback);
        }

    }



    /**
     * 替换空值null防止okhttp异常：移除null key，null value替换为空串""
     * @param map
     */
    private void avoidNull(Map<String, String> map) {

        if (map == null) return;

        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String entryKey = entry.getKey();
            String entryValue = entry.getValue();

            // Null keys are removed through the iterator; replacing a value of an existing key
            // does not change the structure.
            if (entryKey == null){
                iterator.remove();
                continue;
            }

            if (entryValue == null) {
                // For example, {"a": null, null: "b"} ends as {"a": ""}.
                map.put(entryKey,"");
            }
        }
    }


}
