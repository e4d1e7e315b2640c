/*
 * Video is an Item subtype that can be built in two ways. A new video is built from a type and
 * grade, and its rent period of 4 and fee of 1000 are set after the Item constructor runs. A
 * stored video is rebuilt from saved values, which go to Item unchanged. The getters return the
 * inherited fields as they are.
 */
import java.sql.Date;

/**
 * video 클래스내에는 video로 사용될 item의 정보에 관한 내용들이 있습니다.
 */
class Video extends Item{
	public Video(String type,String range){ //비디오의 형태와 등급을 받아 super형태로 만들어냅니다.
		super(type, range);
		// These assignments run after super(type, range), so they replace whatever rent period and
		// fee the Item constructor set for a new video.
		RentRange = 4; //비디오의 대여 기간을 4로 설정합니다.
		ItemCost = 1000; //비디오의 대여료를 1000으로 설정합니다.
	}
	public Video(int id, String type, int cost, String userRange, boolean rentBool, int rentUserID, Date rentDate,int rentRange, boolean reserveBool, int reserveUserID,String state){ //dataBase에서 받은 정보를 이용합니다.
		// Here cost and rentRange come from the arguments, so a stored video keeps its saved fee
		// and period rather than the fixed 4 and 1000.
		super(id,type,cost,userRange,rentBool,rentUserID,rentDate,rentRange,reserveBool,reserveUserID,state);
	}
	//비디오에 대한 기본적인 여러 정보를 제공해주는 method군입니다.
	public int getID(){
		return ItemID;
	}
	public String getType(){
		return ItemType;
	}
	public int getCost(){
		return ItemCost;
	}
	public String getUserRange(){
		return UserRange;
	}
	public boolean getRentBool(){
		return RentBool;
	}
	public int getRentUserID(){
		return RentUserID;
	}
	public Date getRentDate(){
		return RentDate;
	}
	public int getRentRange(){
		return RentRange;
	}
	public boolean getReserveBool(){
		return ReserveBool;
	}
	public int getReserveUserID(){
		return ReserveUserID;
	}
}
