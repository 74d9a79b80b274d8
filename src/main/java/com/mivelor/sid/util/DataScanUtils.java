package com.mivelor.sid.util;

import android.content.Context;
import android.os.Environment;

import com.mivelor.sid.bean.FileItemEntity;
import com.mivelor.sid.db.FileDBHelper;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

//扫描文件
public class DataScanUtils {

	private static DataScanUtils instance;


	private DataScanUtils(){}

	public static DataScanUtils getInstant(){
		if(instance==null){
			instance = new DataScanUtils();
		}
		return instance;
	}


	/**
	 * Walks the whole external storage tree, storing each recognised file through
	 * FileDBHelper.insertData as it is found, and returns them.
	 */
	public List<FileItemEntity> getFiles(Context context){
		// 获取SD
		File sdPath = Environment.getExternalStorageDirectory();

		// 定义一个数据集合,保存数据
		List<FileItemEntity> datas = new ArrayList<FileItemEntity>();

		recursionFile(context,sdPath, datas);

		return datas;
	}


	/**
	 * 该算法的思想：递归
	 *
	 * @描述: 扫描指定目录的MP3, MP4, 图片, APK,文档等等；
	 *
	 *
	 *
	 */
	private void recursionFile(Context context, File file, List<FileItemEntity> datas) {
		// 若是文件夹,继续递归;
		File[] files = file.listFiles();

		// listFiles gives null for a path it cannot read or that is not a directory, and that
		// branch is skipped.
		if(files == null )return;

		for (File fileString : files) {
			if (fileString.isDirectory()) {
				recursionFile(context,fileString, datas);
			} else {
				FileItemEntity entitys = new FileItemEntity();

				// 0 marks an unrecognised type. Any other number is stored as text on the entity.
				int type = CheckFileTypeEutils.isFileType(fileString.getName()) ;

				// 不是可识别类型的文件直接跳过
				if(type==0)continue;

				datas.add(getItemEntity(fileString,entitys,type,context));
			}
		}

	}

	//创建实体
	private FileItemEntity getItemEntity(File tmp,FileItemEntity entitys,int type,Context context){

		// A null entity is replaced with a new one.
		if(entitys==null){

			entitys = new FileItemEntity();

		}


		//文件名
		entitys.setName(tmp.getName());

		//路径
		entitys.setPath(tmp.getAbsolutePath());

		//文件大小
		entitys.setLength(String.valueOf(tmp.length()));

		// Both length and fileSize hold the byte count as text, and createTime holds lastModified
		// in milliseconds.
		entitys.setFileSize(String.valueOf(tmp.length()));

		//文件创建时间
		entitys.setCreateTime(String.valueOf(tmp.lastModified()));

		//文件类型
		entitys.setType(String.valueOf(type));

		FileDBHelper.insertData(context,entitys);

		return entitys;
	}

	/**
	 * 填充实体并加入列表
	 * @param type 不同文件类型
	 */
	private void addData(String type, FileItemEntity entity,File tmp,List<FileItemEntity> datas) {
		entity.setType(type);
		// 文件名字
		entity.setName(tmp.getName());
		// 文件绝对路径

		entity.setPath(tmp.getAbsolutePath());
		// 获取文件大小
		entity.setFileSize(String.valueOf(tmp.length()));

		datas.add(entity);
	}



	/**
	 * This method is to determine a file if more than 'sizeInt' MB, return true, if not return false;
	 *
	 * @return true:If the file is more than 'sizeInt' MB, return true, if not return false;
	 */
	public boolean transformToMB(int sizeInt, long lengthInte) {
		// Both divisions truncate, so 2,621,440 bytes (2.5 MB) becomes 2, and rounding to one
		// decimal keeps 2.0. The result is true only when the whole megabytes exceed sizeInt.
		long l = lengthInte/1024;
		long MBLong = l/1024;

		// Round the size to one decimal place
		Float MBFloat = Float.parseFloat(new BigDecimal(Double.toString(MBLong)).setScale(1, BigDecimal.ROUND_HALF_UP).toString());
		if (MBFloat > sizeInt) {
			return true;
		} else
			return false;

	}

	/**
	 * Returns the path of every file under external storage, leaving out directories, in listFiles
	 * order.
	 */
	public List<String> getAllFilesPath(){

		// 获取SD
		File sdPath = Environment.getExternalStorageDirectory();

		// 定义一个数据集合,保存数据
		List<String> datas = new ArrayList<>();

		resourcePath(sdPath, datas);

		return datas;
	}


	/**
	 * 该算法的思想：递归
	 *
	 * @描述: 遍历文件夹回去所有的文件地址
	 *
	 *
	 */
	private void resourcePath(File file, List<String> datas) {
		// 若是文件夹,继续递归;
		File[] files = file.listFiles();

		if(files == null)return;

		for (File fileString : files) {
			if (fileString.isDirectory()) {
				resourcePath(fileString, datas);
			} else {
				datas.add(fileString.getPath());
			}
		}

	}




}
