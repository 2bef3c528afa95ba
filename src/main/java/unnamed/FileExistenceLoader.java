/*
 * Checks that the task's file is a valid APK by passing its absolute path to
 * AppUtils.isApkFileValid, throws FileNotFoundException if it is not, and never allows preloading.
 */
package unnamed;

import java.io.FileNotFoundException;

/**
 * 判断文件是否有效
 */
public class FileExistenceLoader extends FileTask {

   @Override public void checkFileExists() throws Exception {
      String filePath = file.getAbsolutePath();
      if (!AppUtils.isApkFileValid(AppUtils4.getApplication(), filePath)) {
         throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override public boolean isPreloadable() throws Exception {
      return false;
   }
}
