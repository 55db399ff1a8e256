// Stands in for Monkey's native Android billing bridge (brl.monkeystore BBMonkeyStore).
// No billing service, no key: opening succeeds and marks each asked product valid, a purchase
// answers unpaid (1, cancelled), owned products: none. Each answer is ready on the poll after the
// first one.
package com.valritor.glimpse;

class BBMonkeyStore{
	// The purchase answer: 1 cancelled. Only test code may set 0 (paid).
	static int purchaseResult=1;
	boolean m_running;
	int m_result;

	void OpenStoreAsync( BBProduct[] products ){
		for( BBProduct p : products ) p.valid=true;
		Start( 0 );
	}

	void BuyProductAsync( BBProduct product ){
		Start( purchaseResult );
	}

	void GetOwnedProductsAsync(){
		Start( 0 );
	}

	void Start( int result ){
		m_result=result;
		m_running=true;
	}

	boolean IsRunning(){
		boolean running=m_running;
		m_running=false;
		return running;
	}

	int GetResult(){
		return m_result;
	}
}
